package com.quavafen.stepaward.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obraren.step_obraren.StringCipher;
import com.quavafen.stepaward.R;

/**
 * Tab 页 Fragment 基类: 首次可见时懒加载, 返回键分发, Tab 参数 (id / url / title) 读取
 */
public abstract class BaseFragment extends Fragment {

    // MainPresenter.buildTabFragments 写入参数所用的 key
    public static final String KEY_ID = StringCipher.decrypt("f6KgV4Qg+9p3aUzAZQj6fQ==");
    public static final String KEY_URL = StringCipher.decrypt("qP2qz/5oYFzDBKiPrj+m8g==");
    public static final String KEY_TITLE = StringCipher.decrypt("4U+8gIgWkqC6/2LVK+4uPg==");

    private boolean lazyInitDone;

    /** 首次可见时调用一次 */
    protected void onLazyInit() {
    }

    /** 每次变为可见时调用 */
    protected void onFragmentVisible() {
    }

    /** @return true 表示已消费返回键 */
    public boolean onBackPressed() {
        return false;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        View root = getView();
        return root == null ? null : (T) root.findViewById(id);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            dispatchVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            dispatchVisible();
        }
    }

    private void dispatchVisible() {
        if (!lazyInitDone) {
            lazyInitDone = true;
            onLazyInit();
        }
        onFragmentVisible();
    }

    public int getTabId() {
        Bundle args = getArguments();
        return args == null ? -1 : args.getInt(KEY_ID, -1);
    }

    public String getTabUrl() {
        Bundle args = getArguments();
        return args == null ? null : args.getString(KEY_URL);
    }

    public String getTabTitle() {
        Bundle args = getArguments();
        return args == null ? null : args.getString(KEY_TITLE);
    }

    /** 只显示 Tab 标题的页面 (各 Tab 页共用的最简布局) */
    protected View inflateTabPage(LayoutInflater inflater, @Nullable ViewGroup container, String text) {
        View view = inflater.inflate(R.layout.fragment_tab_page, container, false);
        ((TextView) view.findViewById(R.id.tab_page_title)).setText(text);
        return view;
    }
}
