package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.quavafen.wallpaper.realpage.details.view.AdContainer;
import com.quavafen.wallpaper.realpage.details.view.WallpaperPageView;
import com.quavafen.wallpaper.realpage.details.view.real.LazyWallpaperActivity;
import com.quavafen.wallpaper.utils.FeatureToggle;
import com.quavafen.wallpaper.utils.MMVK;
import com.quavafen.wallpaper.utils.MaskHelper;
import com.quavafen.wallpaper.utils.StatsHelper;
import com.quavafen.wallpaper.view.dialog.AdAskDialog;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.step_obraren.StringCipher;

import java.lang.ref.WeakReference;

public class WallpaperAdPresenter {

    private final String TAG = WallpaperAdPresenter.class.getSimpleName();

    private WeakReference<LazyWallpaperActivity> activityRef;

    /**
     * 构造，协调类
     *
     * @param activity 广告展示的载体 wallpaperActivity
     */
    public WallpaperAdPresenter(LazyWallpaperActivity activity, AdContainer adContainer) {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * 根据结果类型上报事件，并更新开关
     *
     * @param pageView   页面数据
     * @param actionType 结果类型
     */
    private void handleActionResult(WallpaperPageView pageView, int actionType) {
        String eventName = actionType == 2 ? StringCipher.decrypt("ZdBZC+Xqsnuk4+K0eBonMuruRF8/vn+OKk/VopCNxM8=") : StringCipher.decrypt("+5Kx7+RzYfWxeFgu0cvFi5BALsjoUY78NpHCKExfVzg=");
        final Activity activity = activityRef.get();
        if (activity != null) {
            String finalEventName = eventName;
            ThreadUtils.runInUIThread(() -> {
                ToastUtils.showLong(StringCipher.decrypt("1myHK7y7O6fM1PoPuwfMw+qP1beUz234gwSzSk0ZsBE="));
                if (activity.isFinishing()) {
                    return;
                }
                if (pageView != null) {
                    StatsHelper.track(finalEventName, pageView.getData().getType(), pageView.getData().getCategoryName(), pageView.getData().getId(), pageView.getData().getTitle(), pageView.getData().getWpEntry());
                    if (pageView.getWallpaperType() == 1) {
                        FeatureToggle.getInstance().enableFeature();
                    } else {
                        FeatureToggle.getInstance().disableFeature();
                    }
                }
                if (MMVK.instance.getBoolean(StringCipher.decrypt("i3RSnZTROYSTvDVeDU3kwhUTJ62drD1kq06Licpvm08="))) {
                    StatsHelper.trackFlag(StringCipher.decrypt("oDqfVhrmu58gJC2/cMqLgvCy/yUu0y7aKP/8t988iLI="), false);
                }
            });
        }
    }


    /**
     * 展示广告点击后的询问弹框
     *
     * @param pageView 页面数据
     */
    private void showAskDialog(WallpaperPageView pageView) {
        final Activity activity = activityRef.get();
        if (activity != null) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    AdAskDialog askDialog = new AdAskDialog(activity);
                    askDialog.setTexts(StringCipher.decrypt("9b/E0/epwCAlciDHn7gtfg=="), StringCipher.decrypt("yRlL1ccU99ynMD3Yo09XpV+qXRrXyfcl+kvoiJ8rmX2GYNxeVCpv1lsGtYh8iFTL"), StringCipher.decrypt("fh7pGrPacOu/RxAso9+JhA=="), StringCipher.decrypt("ovAzJ9vKppZw73x2oypaPw=="));

                    askDialog.setCallback(new PlaybackListener() {
                        @Override
                        public void onPrimary() {
                            if (pageView != null) {
                                StatsHelper.trackClick(StringCipher.decrypt("ROo9M7KlCezyjKn/66jgQvkpSy8mp7gZnxumG3W2YX8="), StringCipher.decrypt("4zzFU4TMgXSFxinA6phTZg=="), pageView.getData().getType(), pageView.getData().getCategoryName(), pageView.getData().getId(), pageView.getData().getTitle(), pageView.getData().getWpEntry());
                                StatsHelper.trackEvent(StringCipher.decrypt("ovAzJ9vKppZw73x2oypaPw=="));
                            }
                            EventPoster.postStatusEvent(1);
                        }

                        @Override
                        public void onSecondary() {
                            if (pageView != null) {
                                StatsHelper.trackClick(StringCipher.decrypt("ROo9M7KlCezyjKn/66jgQvkpSy8mp7gZnxumG3W2YX8="), StringCipher.decrypt("fh7pGrPacOu/RxAso9+JhA=="), pageView.getData().getType(), pageView.getData().getCategoryName(), pageView.getData().getId(), pageView.getData().getTitle(), pageView.getData().getWpEntry());
                            }
                        }

                        @Override
                        public void onTertiary() {
                            if (pageView != null) {
                                StatsHelper.trackClick(StringCipher.decrypt("ROo9M7KlCezyjKn/66jgQvkpSy8mp7gZnxumG3W2YX8="), StringCipher.decrypt("qSW+iwIQwvsRAUv57XEU/A=="), pageView.getData().getType(), pageView.getData().getCategoryName(), pageView.getData().getId(), pageView.getData().getTitle(), pageView.getData().getWpEntry());
                            }
                        }
                    });
                    if (!activity.isFinishing()) {
                        askDialog.show();
                        if (pageView != null) {
                            StatsHelper.track(StringCipher.decrypt("ROo9M7KlCezyjKn/66jgQvkpSy8mp7gZnxumG3W2YX8="), pageView.getData().getType(), pageView.getData().getCategoryName(), pageView.getData().getId(), pageView.getData().getTitle(), pageView.getData().getWpEntry());
                        }
                    }
                }
            });
        }
    }

    //判断数据是否有效
    private boolean hasValidData(WallpaperPageView pageView) {
        if ((pageView != null && pageView.getData() != null)) {
            return true;
        }
        return false;
    }

    //隐藏蒙版，并在主线程弹框
    private kotlin.oo000o0o loadAndShow(WallpaperPageView pageView, Activity context, String tag) {
        String log = StringCipher.decrypt("wovDaVjdW0XnYstUKWct8A==") + tag;
        MaskHelper.dismiss();
        showAdOnUi(pageView, context);
        return null;
    }


    /** 弹出退出提示框
     * @param context 宿主页面
     * @param pageView 页面数据
     */
    private void showExitDialog(Activity context, final WallpaperPageView pageView) {
        AdAskDialog askDialog = new AdAskDialog(context);
        askDialog.setTexts(StringCipher.decrypt("4qtRQuxMURN3OZUCN8Lxp0EUpGBy8cmHh9kNy6eZO1E="), StringCipher.decrypt("UT6oReN0rVYc/f2NTDjqMUcSbIe5ZXf1si/CjTqsudg="), StringCipher.decrypt("bQ6QNlKLwOVjvqOERoGnVg=="), StringCipher.decrypt("FSGtLT4SqKwat/skWmioWQ=="));
        askDialog.hideLottieAnimation();
        askDialog.setCallback(new PlaybackListener() {
            @Override
            public void onPrimary() {
                if (pageView != null) {

                    StatsHelper.trackClick(StringCipher.decrypt("7F+KP/pbe64xDt36IE98fCBXIe77FSEk90OKX1jJ7r0="), StringCipher.decrypt("FSGtLT4SqKwat/skWmioWQ=="), pageView.getData().getType(), pageView.getData().getCategoryName(), pageView.getData().getId(), pageView.getData().getTitle(), pageView.getData().getWpEntry());
                }
            }

            @Override
            public void onSecondary() {
                if (pageView != null) {
                    StatsHelper.trackAction(StringCipher.decrypt("HrRr9OL+0zlmnrE8KxWMYA=="), StringCipher.decrypt("2wVHkcOH6sSewxZatuRlpQ=="), pageView.getData().getType(), pageView.getData().getCategoryName(), pageView.getData().getId(), pageView.getData().getTitle(), pageView.getData().getWpEntry());
                    StatsHelper.trackClick(StringCipher.decrypt("7F+KP/pbe64xDt36IE98fCBXIe77FSEk90OKX1jJ7r0="), StringCipher.decrypt("bQ6QNlKLwOVjvqOERoGnVg=="), pageView.getData().getType(), pageView.getData().getCategoryName(), pageView.getData().getId(), pageView.getData().getTitle(), pageView.getData().getWpEntry());
                    pageView.setCountdownEnabled(false);
                }
            }

            @Override
            public void onTertiary() {
            }
        });
        if (!context.isFinishing()) {
            askDialog.show();
            if (pageView != null) {
                StatsHelper.track(StringCipher.decrypt("7F+KP/pbe64xDt36IE98fCBXIe77FSEk90OKX1jJ7r0="), pageView.getData().getType(), pageView.getData().getCategoryName(), pageView.getData().getId(), pageView.getData().getTitle(), pageView.getData().getWpEntry());
            }
        }
    }

    //隐藏蒙版，并在主线程弹框
    private kotlin.oo000o0o scheduleShow(WallpaperPageView pageView, Activity context) {
        MaskHelper.dismiss();
        showAdOnUi(pageView, context);
        return null;
    }

    /**
     * 在主线程弹出退出提示框
     *
     * @param activity 宿主页面
     */
    void showAdOnUi(final WallpaperPageView pageView, final Activity activity) {
        if (activity != null) {
            ThreadUtils.runInUIThread(() -> {
                showExitDialog(activity, pageView);
            });
            String TIP = StringCipher.decrypt("w8jbEbmPLtDvCb5xNABDGQ==");
        }
    }

    /**
     * 校验数据后展示广告
     *
     * @param pageView 实体
     */
    public void processAd(final WallpaperPageView pageView) {

        if (!hasValidData(pageView)) { //数据无效 退出
            return;
        }

        showAdWithFrame(pageView);
    }

    /**
     * 在主线程回调监听器
     *
     * @param l 监听器回调
     */
    public void notifyResult(OnStepCountListener l) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (l != null) {
            ThreadUtils.runInUIThread(() -> {
                l.onStepCount(3005);
            });
        }
    }

    /**
     * 根据动作类型分发处理
     *
     * @param pageView     页面数据
     * @param action       动作类型
     * @param actionResult 结果类型
     */
    public void dispatchAction(final WallpaperPageView pageView, final int action, final int actionResult) {
        switch (action) {
            case 3005: {
                showAskDialog(pageView);
                break;
            }
            case 3009: {
                handleActionResult(pageView, actionResult);
                break;
            }
        }
    }


    /**
     * 隐藏蒙版后处理结果
     *
     * @param pageView   页面数据
     * @param actionType 结果类型
     */
    public void handleAction(WallpaperPageView pageView, int actionType) {
        final Activity activity = activityRef.get();
        if (activity != null) {
            MaskHelper.dismiss();
            handleActionResult(pageView, actionType);

        }
    }

    public void checkAndNotify(WallpaperPageView pageView, OnStepCountListener l) {
        if (!hasValidData(pageView)) {
            return;
        }
        notifyResult(l);
    }

    public void showAdWithFrame(WallpaperPageView pageView) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        //load and show ad
        AdLoader2.createAdWithCallback(activity,
                StringCipher.decrypt("hw6OW0ZwwkeGkltoFaK3jg=="),
                new FrameLayout(activity), new DetailsShowAction(this, pageView, activity), null, new LoadFailHandler(this, pageView,
                        activity)
        );
    }

    public kotlin.oo000o0o startAdFlow(WallpaperPageView pageView, Activity context) {

        scheduleShow(pageView, context);
        return null;
    }

    public kotlin.oo000o0o startFlow(WallpaperPageView pageView, Activity context, String tag) {

        loadAndShow(pageView, context, tag);
        return null;
    }
}
