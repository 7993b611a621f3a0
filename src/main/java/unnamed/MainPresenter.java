package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.quavafen.stepaward.base.utils.BucketChecks;
import com.quavafen.stepaward.base.utils.ToastUtils;
import com.quavafen.stepaward.base.utils.TrackUtils;
import com.quavafen.stepaward.business.ab.floatwindow.FloatWindowABBean;
import com.quavafen.stepaward.business.ab.floatwindow.FloatWindowManager;
import com.quavafen.stepaward.business.net.bean.abtest.ABTestMyViewPopUpsInfo;
import com.quavafen.stepaward.business.net.bean.guide.GuideRewardInfo;
import com.quavafen.stepaward.business.utils.TimedRouteTrigger;
import com.quavafen.stepaward.business.web.SceneSdkWebFragment;
import com.quavafen.stepaward.module.dialog.guide.GuideRewardUtils;
import com.quavafen.stepaward.module.dialog.sign.SignTimerController;
import com.quavafen.stepaward.module.fake.clickpick.ClickPickFragment;
import com.quavafen.stepaward.module.fragment.EmptyFragment;
import com.quavafen.stepaward.module.fragment.IdiomFragment;
import com.quavafen.stepaward.module.fuli.fragment.DynamicFuLiFragment;
import com.quavafen.stepaward.module.fuli.fragment.FuLiFragment;
import com.quavafen.stepaward.module.lauch.LaunchActivity;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.main.bean.MainTabBean;
import com.quavafen.stepaward.module.main.model.MainCacheDataModel;
import com.quavafen.stepaward.module.main.model.MainRepository;
import com.quavafen.stepaward.module.main.view.MainView;
import com.quavafen.stepaward.module.mine.AuroraMineFragment;
import com.quavafen.stepaward.module.mine.DropMineFragment;
import com.quavafen.stepaward.module.mine.FakeMineFragment;
import com.quavafen.stepaward.module.mine.HappyStepMineFragment;
import com.quavafen.stepaward.module.mine.MineFrag;
import com.quavafen.stepaward.module.mine.PocketStepMineFragment;
import com.quavafen.stepaward.module.mine.RainbowMineFragment;
import com.quavafen.stepaward.module.mine.SumMoreStepMineFragment;
import com.quavafen.stepaward.module.mine.TaurusMineFragment;
import com.quavafen.stepaward.module.mineSetting.SettingMineFragment;
import com.quavafen.stepaward.module.steppage.StepFragment;
import com.xm.ark.adcore.core.AdSdkInitializer;
import com.xm.ark.gdtcore.apk.GdtApkCallback;
import com.xm.ark.gdtcore.apk.GdtApkChecker;
import com.xm.ark.gdtcore.apk.GdtApkType;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.response.IResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 主界面 Presenter
 * 负责数据获取、业务逻辑、Fragment 管理
 */
public class MainPresenter implements IMainPresenter {

    @Nullable
    private Context context;
    @Nullable
    private MainView view;
    
    // 缓存管理
    private final MainCacheDataModel cacheModel;
    
    // Tab 状态
    private boolean hasTabs;

    // 为 true 时不再向界面分发 Tab 数据
    private boolean isStopped;
    
    public MainPresenter(Context context, MainView view) {
        this.context = context;
        this.cacheModel = new MainCacheDataModel(context.getApplicationContext());
        this.view = view;
        this.isStopped = false;
    }

    /**
     * 启动主界面数据加载（仅执行一次）
     */
    public void start() {
        if (context == null) {
            return;
        }
        if (initialized) {
            return;
        }
        initialized = true;
        refreshTabs(false);
        fetchSignCount();
        loadPopUpConfig();
        StartupTasks.run();
        loadFloatWindowAb();
    }
    
    /**
     * 返回键处理
     */
    public void onBack() {
        if (checkCacheFlag() && view != null) {
            // 退出应用
            ((MainActivity) view).finish();
        } else {
            checkGdtApk();
        }
    }
    
    /**
     * 切换 Tab
     */
    public void onTabSelected(int position) {
        TimedRouteTrigger.enabled = position == fuliIndex;
        TimedRouteTrigger.active = position == homeIndex;

        SignTimerController.getInstance(context).setSignTabVisible(TimedRouteTrigger.enabled);
    }
    
    /**
     * 处理广告 Tab 点击
     */
    public boolean handleAdTab(@NonNull MainTabBean bean, Context activity) {
        if (bean != null && bean.getType() == 4) {
            try {
                AdSdkInitializer.startLaunchActivity(activity, bean.getStyle());
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
    
    /**
     * 根据 Tab 数据创建 Fragment 列表
     */
    @Nullable
    public ArrayList<BaseFragment> buildTabFragments(@Nullable List<MainTabBean> tabs) {
        ArrayList fragments = new ArrayList<>();
        if (tabs == null) return null;

        Collections.sort(tabs, (o1, o2) -> {
            if (o1 == null || o2 == null) {
                return o1 == o2 ? 0 : (o1 == null ? -1 : 1);
            }
            return Integer.compare(o1.getIndex(), o2.getIndex());
        });
        for (int i = 0; i < tabs.size(); i++) {
            Bundle bundle = new Bundle();
            MainTabBean data = tabs.get(i);
            Fragment fragment;
            
            switch (data.getType()) {
                case 1: // Fragment 类型
                    switch (data.getId()) {
                        case 0:
                            fuliIndex = i;
                            homeIndex = i;
                            fragment = new FuLiFragment();
                            break;
                        case 20:
                            mineIndex = i;
                            fragment = new FakeMineFragment();
                            break;
                        case 21:
                            fragment = ServiceLocator.getInstance().getContentTabModule().createTab21Fragment();
                            break;
                        case 77:
                            fragment = ServiceLocator.getInstance().getFeatureTabModule().createTab77Fragment();
                            break;
                        case 78:
                            fragment = new DropMineFragment();
                            break;
                        case 101:
                            fragment = new AuroraMineFragment();
                            break;
                        case 102:
                            fragment = new RainbowMineFragment();
                            break;
                        case 228:
                            fragment = ServiceLocator.getInstance().createTab228Fragment();
                            break;
                        case 229:
                        case 231:
                            fragment = ServiceLocator.getInstance().createTab229Fragment();
                            break;
                        case 232:
                            fragment = ServiceLocator.getInstance().createTab232Fragment();
                            break;
                        case 28:
                            fragment = ServiceLocator.getInstance().getExtraTabModule().createTab28Fragment();
                            break;
                        case 31:
                            fuliIndex = i;
                            fragment = new DynamicFuLiFragment();
                            break;
                        case 49:
                            fragment = ServiceLocator.getInstance().getFeatureTabModule().createTab49Fragment();
                            break;
                        case 57:
                            fragment = new HappyStepMineFragment();
                            break;
                        case 82:
                            fragment = new PocketStepMineFragment();
                            break;
                        case 99:
                            fragment = new SumMoreStepMineFragment();
                            break;
                        case 3:
                        case 119:
                            mineIndex = i;
                            fragment = new MineFrag();
                            break;
                        case 164:
                            String url164 = ServiceLocator.getInstance().getConfigModule().getPageParam();
                            fragment = ServiceLocator.getInstance().getPageModule().createTab164Fragment(url164);
                            break;
                        case 247:
                            fragment = ServiceLocator.getInstance().getActivityTabModule().createTab247Fragment();
                            break;
                        case 263:
                            String url263 = ServiceLocator.getInstance().getConfigModule().getPageParam();
                            fragment = ServiceLocator.getInstance().getPageModule().createTab263Fragment(url263);
                            break;
                        case 376:
                            fragment = new ClickPickFragment();
                            break;
                        case 4:
                            fragment = new IdiomFragment();
                            break;
                        case 5:
                        case 6:
                            fragment = new EmptyFragment();
                            break;
                        case 7:
                            fragment = new StepFragment();
                            break;
                        case 8:
                            mineIndex = i;
                            fragment = new SettingMineFragment();
                            break;
                        case 66:
                            fragment = ServiceLocator.getInstance().getFeatureTabModule().createTab66Fragment();
                            break;
                        case 67:
                            fragment = ServiceLocator.getInstance().getFeatureTabModule().createTab67Fragment();
                            break;
                        case 68:
                            fragment = new TaurusMineFragment();
                            break;
                        case 69:
                            fragment = ServiceLocator.getInstance().getExtraTabModule().createTab69Fragment();
                            break;
                        case 70:
                            fragment = ServiceLocator.getInstance().getExtraTabModule().createTab70Fragment();
                            break;
                        default:
                            fragment = null;
                            break;
                    }
                    break;
                case 2: // WebView 类型
                    fragment = createWebFragment(data.getUrl());
                    break;
                case 3:
                    fragment = null;
                    break;
                case 4: // 广告页
                    fragment = new EmptyFragment();
                    break;
                default:
                    fragment = null;
                    break;
            }
            
            if (fragment != null) {
                bundle.putInt(StringCipher.decrypt("f6KgV4Qg+9p3aUzAZQj6fQ=="), data.getId());
                String url = data.getUrl();
                bundle.putString(StringCipher.decrypt("qP2qz/5oYFzDBKiPrj+m8g=="), url);
                bundle.putString(StringCipher.decrypt("4U+8gIgWkqC6/2LVK+4uPg=="), data.getTitle());
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
        return fragments;
    }
    
    /**
     * 获取签到阈值
     */
    public void fetchSignCount() {
        MainRepository.fetchSignThreshold(new IResponse<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                StringCipher.decrypt("T8+wsKqSVakJYmFxd9nJSuK6pNg3Vh+NkVIAy4polVU=");
                String message = StringCipher.decrypt("T8+wsKqSVakJYmFxd9nJSsx3Nn9pwcBHa0dHrbF99Z8=") + data;

                TimedRouteTrigger.thresholdSeconds = data;
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {

                TimedRouteTrigger.thresholdSeconds = 0;
            }
        });
    }

    /**
     * 获取弹窗配置并写入缓存
     */
    public void loadPopUpConfig() {
        AbTestRepository.fetchMyViewPopUps(new IResponse<ABTestMyViewPopUpsInfo>() {
            @Override
            public void onSuccess(ABTestMyViewPopUpsInfo data) {
                cacheModel.savePopUpsConfig(data.isPopUps(), data.getNum());
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
            }
        });
    }

    /**
     * 检查 GDT APK 状态
     */
    public void checkGdtApk() {
        GdtApkChecker.check(new GdtApkCallback() {
            @Override
            public void onResult(GdtApkType.Type type) {
                if (view == null) {
                    return;
                }
                if (type == GdtApkType.Type.NO_APP) {
                    ((MainActivity) view).finish();
                } else {
                    view.onApkTypeDetected();
                }
            }

            @Override
            public void onFailed(GdtApkType.Type type) {
            }
        });
    }

    /**
     * 刷新 Tab
     */
    public void refreshTabs(boolean isEmpty) {
        loadTabs(isEmpty, true);
    }
    
    // ==================== 辅助方法 ====================

    private volatile boolean initialized;

    public boolean checkCacheFlag() {
        if(cacheModel.getCacheFlag()){
          return true;
        }else {
            cacheModel.saveCacheFlag();
            return false;
        }
    }
    
    public int getFuliIndex() {
        return fuliIndex;
    }

    private int homeIndex =  0;
    private int mineIndex = -1;
    private int fuliIndex = -1;
    private boolean needRefresh = true;

    private BaseFragment createWebFragment(String url) {

        return new SceneSdkWebFragment();
    }

    private void onContextReady(@Nullable Context context) {
    }

    /**
     * 请求 Tab 数据
     */
    private void loadTabs(boolean isEmpty, boolean isFirst) {
        MainRepository.fetchTabs(new IResponse<List<MainTabBean>>() {
            @Override
            public void onSuccess(List<MainTabBean> data) {
                // 缓存更新
                if (data != null && cacheModel != null) {
                    String jsonString = JSON.toJSONString(data);
                    cacheModel.saveTabsJson(jsonString);
                }

                if (isFirst) {
                    hasTabs = data != null && data.size() > 0;
                    onTabsLoaded(data);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // 失败时改用缓存的 Tab
                loadTabsAsync();
                if (isEmpty) {
                    showFailureToast();
                }
            }
        });
    }

    /**
     * 读取缓存的 Tabs 数据
     */
    private void loadTabsAsync() {
        AsyncRunner.runInBackground(this::parseCachedTabs);

    }

    private void parseCachedTabs() {
        if (cacheModel == null) return;

        String cachedJson = cacheModel.getTabsJson();
        if (TextUtils.isEmpty(cachedJson)) {
            return;
        }

        try {
            List<MainTabBean> mainTabBeans =
                    JSON.parseArray(cachedJson, MainTabBean.class);
            hasTabs = mainTabBeans != null && mainTabBeans.size() > 0;

            onTabsLoaded(mainTabBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载悬浮窗配置
     */
    public void loadFloatWindowAb() {
        if (context == null) return;
        if (ConnectivityUtil.isRestricted() || ConnectivityUtil.isBlocked()) {
            return;
        }

        FloatWindowManager manager = FloatWindowManager.getInstance();
        manager.init(context);

        manager.addListener(groupBean -> {
            checkFloatWindow(manager, groupBean);
        });
    }

    /**
     * 按当前 key 刷新悬浮窗状态
     */
    public void refreshFloatWindow(String currentKey) {
        if (view == null || context == null) {
            return;
        }
        if (ConnectivityUtil.isRestricted() || ConnectivityUtil.isBlocked()) {
            return;
        }

        FloatWindowManager manager = FloatWindowManager.getInstance();
        manager.addListener(groupBean -> handleFloatWindow(manager, currentKey, groupBean));
    }

    private void checkFloatWindow(FloatWindowManager manager, FloatWindowABBean groupBean) {
        if (view == null) {
            return;
        }

        if (manager.isExcludedGroup(groupBean)) {
            // 排除组：不执行悬浮窗业务逻辑
        } else {
            AsyncRunner.runOnMainThread(()-> applyFloatWindow(manager, groupBean));
        }
    }

    private void applyFloatWindow(FloatWindowManager manager, FloatWindowABBean groupBean) {
        if (manager.isTargetGroup(groupBean)) {
            int showTimes = groupBean.getTimes();
            view.showFloatWindow(showTimes);
        } else {
            view.setFloatWindowEnabled(false);
        }
    }

    private void handleFloatWindow(FloatWindowManager manager, String currentKey, FloatWindowABBean groupBean) {
        if (manager.isExcludedGroup(groupBean)) {
            // 排除组：不执行悬浮窗业务逻辑
        } else {
            AsyncRunner.runOnMainThread(()-> applyFloatWindowStatus(manager, groupBean, currentKey));
        }
    }

    private void applyFloatWindowStatus(FloatWindowManager manager, FloatWindowABBean groupBean, String currentKey) {
        if (manager.isTargetGroup(groupBean)) {
            boolean showJx = !currentKey.equals(StringCipher.decrypt("3JjpvzZDJ/F32vCbg/Dkgg=="));
            view.setFloatWindowEnabled(showJx);
        } else {
            return;
        }
    }

    /**
     * 检查指引奖励
     */
    public void checkGuideReward() {
        String state = StringCipher.decrypt("oTcqGY7T7PcrxJm/YGHE1jVCf/WHVwpO9gG35VFVSsA=") + ConnectivityUtil.isRestricted() + StringCipher.decrypt("KNr3JtM9NEClladXpH9nBQ==") + ConnectivityUtil.isBlocked();
        if (ConnectivityUtil.isRestricted() || ConnectivityUtil.isBlocked()) {
            return;
        }

        if(!GuideRewardUtils.isFinishGuide()) {
            StringCipher.decrypt("z3GtG5wyFclfeAlSN1OT1bjmHlB9ru3sh/JPsKCyYBY=");

            view.showGuide();

            MainRepository.fetchGuideReward(new IResponse<GuideRewardInfo>() {
                @Override
                public void onSuccess(GuideRewardInfo data) {
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                }
            });
        }
    }

    /**
     * 更新签到状态
     */
    public void updateSignStatus() {
        String state = StringCipher.decrypt("rAgptz869Eag5AZ4AkDXP3EBLtQWJfuOCu6gORGchd8=") + ConnectivityUtil.isRestricted() + StringCipher.decrypt("KNr3JtM9NEClladXpH9nBQ==") + ConnectivityUtil.isBlocked();
        if(view == null){
            return;
        }
        if (ConnectivityUtil.isRestricted() || ConnectivityUtil.isBlocked()) {
            view.onRestricted();
        } else {
            view.onUnrestricted();
        }
    }

    // ==================== 异步加载 Tabs ====================

    private void onTabsLoaded(List<MainTabBean> tabList) {
        String costMs = String.valueOf(System.currentTimeMillis() - LaunchActivity.startTime);
        TrackUtils.track(StringCipher.decrypt("XWPc975Mz+ddKfq8xXr9Uw=="), StringCipher.decrypt("PU3IZH3OokQO/wNZuRj5Gg=="), StringCipher.decrypt("CRxYv972OdFQeH/8idyJRA=="), StringCipher.decrypt("6uaxaI0vZtfwjIejPYsq2g=="), costMs);

        if (isStopped) return;

        // 主线程更新 UI
        AsyncRunner.runOnMainThread(() -> showTabs(tabList));

    }

    private void showTabs(List<MainTabBean> tabList) {
        if (isStopped) return;

        view.setTabs(tabList, hasTabs);
    }

    /**
     * 处理 Tab 点击事件
     * @return true - 已处理，false - 未处理
     */
    public boolean handleTabClick(Context context, int position) {
        if (position == 6) {
            onContextReady(context);
            return true;
        }
        return false;
    }

    /**
     * 判断是否为引导 Tab
     */
    public boolean isGuideTab(int position) {
        return position == 231;
    }

    /**
     * 判断是否为空 Tab
     */
    public boolean isEmptyTab(int position) {
        return position == 5 || position == 6;
    }

    // ==================== 新用户逻辑 ====================

    /**
     * 检查并消费新用户标记
     * 读取缓存中的新用户标志，并立即清除标记（只触发一次）
     * @return 是否为新用户
     */
    public boolean consumeNewUserFlag() {
        if (!BucketChecks.isBucketSecond()){
            return false;
        }
        boolean isNewUser = cacheModel.isNewUser();
        // 读取后立即清除标记
        cacheModel.setNewUser(false);
        return isNewUser;
    }

    // ==================== Toast 提示 ====================

    private void showFailureToast() {
        ToastUtils.showToast(context, StringCipher.decrypt("Pp1zkD+ePjwfkt+ZgYGde2sCGOlRngcnLb1wfdGL1RypKPcn5YI0Yry9/ZRMRpxF"));
    }

}
