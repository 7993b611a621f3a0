package unnamed;

import android.content.Context;

import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.quavafen.stepaward.module.main.bean.MainTabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面 Presenter 对外方法
 */
public interface IMainPresenter {
    void start();

    void onBack();

    void onTabSelected(int position);

    boolean handleAdTab(MainTabBean bean, Context activity);

    ArrayList<BaseFragment> buildTabFragments(List<MainTabBean> tabs);

    void fetchSignCount();

    void loadPopUpConfig();

    void checkGdtApk();

    void refreshTabs(boolean isEmpty);

    boolean checkCacheFlag();

    int getFuliIndex();

    void loadFloatWindowAb();

    void refreshFloatWindow(String currentKey);

    void checkGuideReward();

    void updateSignStatus();

    boolean handleTabClick(Context context, int position);

    boolean isGuideTab(int position);

    boolean isEmptyTab(int position);

    boolean consumeNewUserFlag();
}
