package com.quavafen.stepaward.module.main;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.quavafen.stepaward.module.dialog.guide.GuideRewardUtils;
import com.quavafen.stepaward.module.dialog.newUserVideo.NewUserVideoRewardDialog;
import com.quavafen.stepaward.module.main.bean.MainTabBean;
import com.quavafen.stepaward.module.main.view.MainView;

import java.util.ArrayList;
import java.util.List;

import unnamed.MainPresenter;

/**
 * 主界面: 底部 Tab + 各 Tab 的 Fragment
 */
public class MainActivity extends AppCompatActivity implements MainView {

    private MainPresenter presenter;
    private LinearLayout tabBar;
    private View floatWindow;
    private View guideView;
    private final List<BaseFragment> fragments = new ArrayList<>();
    // 每个页面在 (排序后的) Tab 列表中的位置, 交给 presenter.onTabSelected
    private final List<Integer> positions = new ArrayList<>();
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabBar = findViewById(R.id.main_tab_bar);
        floatWindow = findViewById(R.id.main_float_window);
        guideView = findViewById(R.id.main_guide);
        guideView.setOnClickListener(v -> {
            GuideRewardUtils.setFinishGuide();
            guideView.setVisibility(View.GONE);
        });
        presenter = new MainPresenter(this, this);
        presenter.start();
        presenter.checkGuideReward();
        presenter.updateSignStatus();
        if (presenter.consumeNewUserFlag()) {
            new NewUserVideoRewardDialog(this, getString(R.string.new_user_video_ad_position)).show();
        }
    }

    @Override
    public void onBackPressed() {
        // 当前页面 (如网页的历史记录) 先处理返回键
        if (currentTab >= 0 && fragments.get(currentTab).onBackPressed()) {
            return;
        }
        presenter.onBack();
    }

    @Override
    public void setTabs(List<MainTabBean> tabs, boolean hasTabs) {
        List<BaseFragment> built = presenter.buildTabFragments(tabs);
        if (built == null || built.isEmpty()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment old : getSupportFragmentManager().getFragments()) {
            if (old.getId() == R.id.main_container) {
                transaction.remove(old);
            }
        }
        fragments.clear();
        positions.clear();
        tabBar.removeAllViews();
        currentTab = -1;
        // buildTabFragments 已按 index 排好 tabs; 无页面的 Tab 不占位, 按顺序与页面配对
        int next = 0;
        for (int position = 0; position < tabs.size() && next < built.size(); position++) {
            MainTabBean bean = tabs.get(position);
            BaseFragment fragment = built.get(next);
            if (bean == null || fragment.getTabId() != bean.getId()) {
                continue;
            }
            next++;
            fragments.add(fragment);
            positions.add(position);
            transaction.add(R.id.main_container, fragment).hide(fragment);
            addTabView(bean, fragments.size() - 1);
        }
        transaction.commitNow();
        selectTab(0);
    }

    private void addTabView(MainTabBean bean, int fragmentIndex) {
        TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_main_tab, tabBar, false);
        tab.setText(bean.getTitle());
        tab.setOnClickListener(v -> {
            if (presenter.handleAdTab(bean, this)) {
                return;
            }
            if (presenter.handleTabClick(this, bean.getId())) {
                return;
            }
            selectTab(fragmentIndex);
        });
        tabBar.addView(tab);
    }

    private void selectTab(int fragmentIndex) {
        if (fragmentIndex == currentTab || fragmentIndex >= fragments.size()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments.get(currentTab));
            tabBar.getChildAt(currentTab).setSelected(false);
        }
        transaction.show(fragments.get(fragmentIndex)).commitNow();
        tabBar.getChildAt(fragmentIndex).setSelected(true);
        currentTab = fragmentIndex;
        presenter.onTabSelected(positions.get(fragmentIndex));
    }

    public List<BaseFragment> getTabFragments() {
        return fragments;
    }

    @Override
    public void showFloatWindow(int times) {
        floatWindow.setVisibility(times > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFloatWindowEnabled(boolean enabled) {
        floatWindow.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showGuide() {
        guideView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRestricted() {
        floatWindow.setVisibility(View.GONE);
        guideView.setVisibility(View.GONE);
    }

    @Override
    public void onUnrestricted() {
    }

    @Override
    public void onApkTypeDetected() {
        finish();
    }
}
