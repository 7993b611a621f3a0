package com.xm.ark.adcore.ad.cacheNoty;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.ad.loader.cache.CacheEntry;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.core.managers.ProcessLifecycleObserver;
import com.xm.ark.adcore.global.AdPositionType;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.step_obraren.StringCipher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdStatistics;
import unnamed.BooleanCallback;

/**
 * 广告缓存监控器
 * <p>
 * 负责监控广告缓存状态，当广告被缓存后通知注册的回调
 * <p>
 * 主要功能：
 * - 监控广告缓存状态
 * - 支持注册/注销回调
 * - 提供延迟注册机制
 * - 支持生命周期感知
 */
public class AdCacheMonitor implements BooleanCallback, CacheMapListener {

    /**
     * 缓存刷新器
     */
    private final CacheRefresher refresher = new CacheRefresher(this);

    /**
     * 回调列表
     */
    private static final List<CacheCallback> callbacks = new ArrayList<>();
    /**
     * 初始化完成标志
     */
    private static volatile boolean initialized = false;
    /**
     * 是否已请求启动
     */
    private static volatile boolean startRequested = false;
    /**
     * 待注册的回调列表
     */
    private static List<PendingCallback> pendingEntries = new ArrayList<>();

    /**
     * 待注册回调
     */
    private static final class PendingCallback {
        /**
         * 生命周期持有者
         */
        private LifecycleOwner owner;
        /**
         * 回调接口
         */
        private CacheCallback callback;
        /**
         * 是否已处理
         */
        private boolean handled;

        /**
         * 构造函数
         * <p>
         * 创建一个待注册的回调实例
         *
         * @param owner    生命周期持有者，可为null
         * @param callback 需要注册的回调接口
         */
        public PendingCallback(LifecycleOwner owner, CacheCallback callback) {
            this.owner = owner;
            this.callback = callback;
        }

        /**
         * 释放资源
         * <p>
         * 清除生命周期持有者和回调引用，防止内存泄漏
         */
        private void release() {
            this.owner = null;
            this.callback = null;
        }
    }

    /**
     * 标记为已处理
     */
    private static synchronized void markHandled(@Nullable LifecycleOwner owner, @NonNull CacheCallback callback) {
        Iterator<PendingCallback> iterator = pendingEntries.iterator();
        while (iterator.hasNext()) {
            PendingCallback pending = iterator.next();
            if (pending.owner == owner && pending.callback == callback) {
                pending.handled = true;
                pending.release();
                break;
            }
        }
    }

    /**
     * 取消注册
     */
    public static void unregister(@NonNull CacheCallback callback) {
        callbacks.remove(callback);
        if (callbacks.size() == 0) {
            postCheckEvent(false);
        }
    }

    /**
     * 检查是否启用频率控制
     */
    private static boolean isFrequencyEnabled() {
        GlobalConfigBean configBean = AdConfigCache.getGlobalConfig();
        if (configBean != null && configBean.adFrequencyConfig != null) {
            return configBean.adFrequencyConfig.highPriceUnshowRecycleStatus == 1;
        }
        return false;
    }

    /**
     * 添加到待处理列表
     */
    private static void addPending(@Nullable LifecycleOwner owner, @NonNull CacheCallback callback) {
        synchronized (AdCacheMonitor.class) {
            pendingEntries.add(new PendingCallback(owner, callback));
        }

        if (owner != null) {
            owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        markHandled(owner, callback);
                        owner.getLifecycle().removeObserver(this);
                    }
                }
            });
        }
    }

    /**
     * 处理待注册的回调
     */
    private synchronized void flushPending() {
        if (pendingEntries.size() == 0) {
            return;
        }
        StringCipher.decode("wClt+l1ROstEWBVtABNzPQUxIoq0xXd1p5e3VgIms/E=");
        StringCipher.decode("qZyqLXGiEF7AsOdmk0gDmrG7ESLWbk6yUwVnj0meLVgNNAPnERsAkUp2fMs6RaxTc/5A9WTSaeJsKXNhgMWpQQ==");
        for (PendingCallback entry : pendingEntries) {
            if (!entry.handled) {
                register(entry.owner, entry.callback);
            }
        }
        pendingEntries.clear();
    }

    /**
     * 注册缓存回调
     */
    public static void register(@Nullable LifecycleOwner owner, @NonNull CacheCallback callback) {
        // 首先检查是否已经初始化，如果没有则加入待注册列表
        if (!initialized) {
            StringCipher.decode("wClt+l1ROstEWBVtABNzPQUxIoq0xXd1p5e3VgIms/E=");
            StringCipher.decode("dTLmjGIha3QZVicmAKzN7/QoEKhUFxH3Hwc2prnw7FBcl3TgjC+A2G3DHxgcqD51");
            addPending(owner, callback);
            return;
        }

        // 标记开始请求
        startRequested = true;

        // 检查是否启用
        if (!isFrequencyEnabled()) {
            StringCipher.decode("wClt+l1ROstEWBVtABNzPQUxIoq0xXd1p5e3VgIms/E=");
            StringCipher.decode("kp6ljpUzANAaXC/1dSUmEoeCjKmeYZFQqDsVgg9p5Tp8Lo7pO3y4DCIgsqCbEsLKkKyYN700BzpxJ4kL5MytzkEuHyDXIZ34CVc4lIphlU0=");
            return;
        }

        // 添加回调
        callbacks.add(callback);
        StringCipher.decode("wClt+l1ROstEWBVtABNzPQUxIoq0xXd1p5e3VgIms/E=");
        String addMessage = StringCipher.decode("x01a0K0ADypaO6ywkuixGCUbOLzkF89lxU75sxuRwGe5gczyWMbPICNyEFqxy/th") + callback;

        // 添加生命周期观察者（如果提供了owner）
        if (owner != null) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                // 当owner生命周期结束时移除回调
                if (event == Lifecycle.Event.ON_DESTROY) {
                    StringCipher.decode("wClt+l1ROstEWBVtABNzPQUxIoq0xXd1p5e3VgIms/E=");
                    String destroyMessage = StringCipher.decode("pp0NwqaG5NoxiTCnUMcIcYNLOpz0/6CwlRH4GvxnOPtoz2CUr8NqRyoZzcQH9gk8") + callback;
                    unregister(callback);
                }
            });
        } else {
            StringCipher.decode("wClt+l1ROstEWBVtABNzPQUxIoq0xXd1p5e3VgIms/E=");
            String noOwnerMessage = StringCipher.decode("skI32YoS9S4oRd3vlNlxBt5O7hmEMXbve156FpVmDfaB5rlBbwJpNZkI+zMiZpvAEJIInpjPLi9Qm8McMez26g==") + callback;
        }

        // 发布检查事件
        postCheckEvent(true);
    }

    /**
     * 通知所有回调
     */
    static void notifyCallbacks(@AdPositionType int positionType, double ecpm, long cacheTime) {
        if (callbacks.size() == 0) {
            StringCipher.decode("wClt+l1ROstEWBVtABNzPQUxIoq0xXd1p5e3VgIms/E=");
            StringCipher.decode("PuLBCnkrffwkC/c2rAhjEXVwJy7KU74Ljm+snnHemQhgwUuCgPiOun5HFR7EAWqIrD0qkTY0ASHnXXuDI1SefvOxkCDXkuKum0qyhqfjEAU=");
            return;
        }
        for (CacheCallback callback : callbacks) {
            ThreadUtils.runInUIThread(()->{
                callback.onPositionReady(positionType, ecpm, cacheTime);
            });
        }
    }

    /**
     * 发布检查事件
     */
    private static void postCheckEvent(boolean enable) {
        EventBus.getDefault().post(new CacheCheckEvent(enable));
    }

    @Override
    public void onCacheMapLoaded(HashMap<Integer, CacheEntry> map) {
        if (map.size() == 0) {
            return;
        }
        // 处理所有缓存完成事件
        Set<Map.Entry<Integer, CacheEntry>> entrySet = map.entrySet();
        for (Map.Entry<Integer, CacheEntry> entry : entrySet) {
            CacheEntry value = entry.getValue();
            value.setNotified(true);
            StringCipher.decode("wClt+l1ROstEWBVtABNzPQUxIoq0xXd1p5e3VgIms/E=");
            String message = StringCipher.decode("JjWUw9b8FHG12kq6xcapm92TzK5fmYizwwbw/uJLzMXL5Bf3RQ7ymbPFi4SkRL/A+fVXn73mKIscOTODnvfrUA==")
                    + value.loader.getPositionType()
                    + StringCipher.decode("EK5N2wOJ87zJ01jqpanBRw==")
                    + value.loader.getPositionId()
                    + StringCipher.decode("ii2noFrFSHP2HkjOxuey4Q==") + value.loader.getEcpm();
            // 通知回调
            notifyCallbacks(value.loader.getPositionType(), value.loader.getEcpm(), value.getCacheTime());
            AdStatistics.report(value.loader.getStatisticsAdBean());
        }
    }

    /**
     * 开始缓存检查
     */
    public void tryStartCaching() {
        // 检查配置是否允许
        if (isFrequencyEnabled()) {
            startIfEnabled();
        } else {
            StringCipher.decode("wClt+l1ROstEWBVtABNzPQUxIoq0xXd1p5e3VgIms/E=");
            StringCipher.decode("kp6ljpUzANAaXC/1dSUmEoeCjKmeYZFQqDsVgg9p5Tp8Lo7pO3y4DCIgsqCbEsLKNzczMMn/h3Yj2dbTQH9D+A==");
        }
    }

    /**
     * 检查和启动事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkStartEvent(CacheCheckEvent event) {
        // 检查是否启用缓存监控
        if (event.isEnabled()) {
            // 条件满足：已完成初始化 && 已请求启动
            if (initialized && startRequested) {
                countdownTimer.start();
            } else if (!initialized) {
                // 没有完成初始化
                StringCipher.decode("wClt+l1ROstEWBVtABNzPQUxIoq0xXd1p5e3VgIms/E=");
                StringCipher.decode("dTLmjGIha3QZVicmAKzN77dtjl6+Y3c2rG6+sRv/QW7eJ7rOCRztw8/FXWqcc437nAR0qWKalBu3li3vNNOAmw==");
            } else {
                // 尚未请求启动
                StringCipher.decode("wClt+l1ROstEWBVtABNzPQUxIoq0xXd1p5e3VgIms/E=");
                StringCipher.decode("wZ421WD2WSKgVmNDe8iK+MR4X+yoo5XePlDNpGD08fsAIpbUuKRfvGB8YQsZHtthIcWE4XecMKrYxNoLcFtqoESnVk4rfoABAggPtxiiAHU=");
            }
        } else {
            cancelCountdown();
            StringCipher.decode("wClt+l1ROstEWBVtABNzPQUxIoq0xXd1p5e3VgIms/E=");
            StringCipher.decode("PuLBCnkrffwkC/c2rAhjEXVwJy7KU74Ljm+snnHemQhOU4IvHVjFMpsw7jYVF79xV1A521bu8BdBbFqU3/66fw==");
        }
    }

    /**
     * 启动监控
     */
    public void startMonitoring() {
        // 标记初始化完成
        initialized = true;
        // 注册应用生命周期监听
        ProcessLifecycleObserver.getInstance().register(this);
        // 注册检查事件监听
        EventBus.getDefault().register(this);
        // 处理之前注册的回调
        flushPending();
    }

    /**
     * 停止监控
     */
    public void stopMonitoring() {
        // 移除应用生命周期监听
        ProcessLifecycleObserver.getInstance().unregister(this);
        EventBus.getDefault().unregister(this);
    }


    /**
     * 应用前后台切换回调
     */
    @Override
    public void onStateChanged2(boolean isForground) {

        boolean frequencyEnabled = false;
        GlobalConfigBean configBean = AdConfigCache.getGlobalConfig();
        if (configBean != null && configBean.adFrequencyConfig != null) {
            frequencyEnabled = configBean.adFrequencyConfig.highPriceBackendNotify == 1;
        }

        StringCipher.decode("wClt+l1ROstEWBVtABNzPQUxIoq0xXd1p5e3VgIms/E=");
        String message = StringCipher.decode("UEbRGN+xMTvunJg7Bt1BKb55y4tlO6wwVvftw1bSEY4=") + isForground
                + StringCipher.decode("wTMwBDAbEntY47fEzk3e8Q==") + frequencyEnabled;

        if (frequencyEnabled) return;

        if (isForground) {
            tryStartCaching();
        } else {
            cancelCountdown();
        }
    }

    /**
     * 条件满足，则直接执行启动检查
     */
    public void startIfEnabled() {
        if (isFrequencyEnabled()) {
            checkStartEvent(new CacheCheckEvent(true));
        } else {
            StringCipher.decode("wClt+l1ROstEWBVtABNzPQUxIoq0xXd1p5e3VgIms/E=");
            StringCipher.decode("kp6ljpUzANAaXC/1dSUmEoeCjKmeYZFQqDsVgg9p5Tp8Lo7pO3y4DCIgsqCbEsLKNzczMMn/h3Yj2dbTQH9D+A==");
        }
    }

    /**
     * 缓存刷新定时器
     */
    private final LimitedCountdownTimer countdownTimer = new LimitedCountdownTimer(60 * 1000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            StringCipher.decode("wClt+l1ROstEWBVtABNzPQUxIoq0xXd1p5e3VgIms/E=");
            String message = StringCipher.decode("YnHdnqygmvZeBlQy81zPPw==") + millisUntilFinished / 1000L
                    + StringCipher.decode("xawVkWhcvmRr6Yu6QG/uOw==");
        }

        @Override
        protected void onRemainingChanged(int remaining) {
            StringCipher.decode("wClt+l1ROstEWBVtABNzPQUxIoq0xXd1p5e3VgIms/E=");
            String message = StringCipher.decode("NA6CyAJgJFeCUHwRYfbSgw==")
                    + (remaining == Integer.MAX_VALUE ? StringCipher.decode("cBkSS2Hl8GfulSNFRT4IMA==") : String.valueOf(remaining))
                    + StringCipher.decode("tai18cDDSsWxK7RAfCp7WA==")
                    + Thread.currentThread().getName();
            ThreadUtils.runInGlobalWorkThread(refresher::refresh);
        }
    };

    public void cancelCountdown() {
        countdownTimer.resetCountdown();
    }

}
