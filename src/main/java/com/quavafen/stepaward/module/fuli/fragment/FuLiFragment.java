package com.quavafen.stepaward.module.fuli.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.quavafen.stepaward.business.utils.TimedRouteTrigger;

/**
 * 福利 (首页) Tab
 */
public class FuLiFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateTabPage(inflater, container, getTabTitle());
    }

    // 回到本页时按离开时长判断是否跳转 (TimedRouteTrigger)
    @Override
    protected void onFragmentVisible() {
        TimedRouteTrigger.ready = true;
        TimedRouteTrigger.tryTrigger();
    }

    @Override
    public void onPause() {
        super.onPause();
        TimedRouteTrigger.ready = false;
        TimedRouteTrigger.recordTime();
        TimedRouteTrigger.pending = true;
    }
}
