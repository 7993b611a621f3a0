package com.brivano.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivano.utils.AppInfoStore;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.youbale.chargelibrary.R;

/**
 * 电池健康: 保存的健康度与剩余寿命 (AppInfoStore, 首次随机生成)
 */
public class ReviewBatteryHealthFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_charge_review, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppInfoStore store = AppInfoStore.getInstance(requireContext());
        store.initRandomDataOnce();
        ((TextView) view.findViewById(R.id.tv_charge_title)).setText("电池健康度 " + store.getBatteryHealthPercentage() + "%");
        ((TextView) view.findViewById(R.id.tv_charge_value)).setText("预计剩余寿命 " + store.getBatteryRemainYears() + " 个月");
        View tip = view.findViewById(R.id.tv_charge_action);
        tip.setVisibility(store.isBatteryTipAnimShown() ? View.GONE : View.VISIBLE);
        tip.setOnClickListener(v -> {
            store.markBatteryTipAnimShown();
            v.setVisibility(View.GONE);
        });
    }
}
