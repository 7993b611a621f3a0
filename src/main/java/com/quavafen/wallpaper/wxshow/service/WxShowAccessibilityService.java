package com.quavafen.wallpaper.wxshow.service;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.realpage.details.view.VideoPlayView;
import com.quavafen.wallpaper.utils.MMVK;
import com.quavafen.wallpaper.utils.WallPaperCache;
import com.quavafen.wallpaper.view.LazyWallpaperDisplayView;
import com.obraren.step_obraren.StringCipher;

/**
 * 无障碍服务
 *
 */
public class WxShowAccessibilityService extends AccessibilityService {
    private static final String logTag = StringCipher.decipher("CVvdTAHawwJ4ch6YAf1TjQ==");
    private long lastEventTime;
    private boolean overlayShown = false;
    private LazyWallpaperDisplayView wallpaperView = null;
    private WindowManager windowManager;
    private VideoPlayView videoView = null;
    private void detachVideoView()
    {
        final ViewParent parent = this.videoView.getParent();
        if (parent != null)
        {
            this.videoView.stopPlayback();
            if (parent instanceof ViewGroup)
                ((ViewGroup) parent).removeView(this.videoView);
        }
        if (67108864L > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    private void removeOverlay(AccessibilityEvent event) {
        this.lastEventTime =  0;
        if (this.wallpaperView != null) {
            if (this.wallpaperView.getWindowToken() != null) {
                String removeInfo = StringCipher.decipher("DY7pmELNwqksBwbiiwRyfJ9rtYcH+e1Gxl5ERBRum20=") + event.getPackageName().toString() + StringCipher.decipher("vaCqIu14F2AJH3Yj0OwM6Q==") + event.getClassName().toString();
                if (windowManager != null) {
                    detachVideoView();
                    windowManager.removeView(wallpaperView);
                }
            }
            wallpaperView = null;
        }
        overlayShown = false;
        if (67108864L > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    private void showOverlay(WallPaperSourceBean.RecordsBean wallPaperCache) {
        this.lastEventTime =  System.currentTimeMillis();
        if (this.overlayShown) {
            if (Math.floorDiv(12, 10) < 0)
            {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        this.overlayShown = true;
        if (this.windowManager == null) {
            this.windowManager = (WindowManager) getSystemService(StringCipher.decipher("FecG5p/mT415Wnb8JIA3iw=="));
        }
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        this.windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        final WindowManager.LayoutParams layoutParams =  new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            layoutParams.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
            // 设置全屏窗口（包括刘海屏区域）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            {
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
        }
        else{
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.format = PixelFormat.TRANSPARENT;
        if (this.wallpaperView == null) {
            this.wallpaperView = new LazyWallpaperDisplayView(this);
            this.wallpaperView.setAlpha(0.3f);
        }
        if (this.videoView == null)
        {
            this.videoView = new VideoPlayView(this);
        }
        detachVideoView();
        this.wallpaperView.setData(wallPaperCache);
        this.wallpaperView.attachVideoView(this.videoView, 0);
        this.wallpaperView.setPlayState(0, true);
        this.wallpaperView.setIsMute(true);

        this.windowManager.addView(this.wallpaperView, layoutParams);
        if (67108864L > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event == null || event.getPackageName() == null || event.getClassName() == null)
        {
            if (67108864L > System.currentTimeMillis())
            {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        String eventInfo = event.getPackageName().toString() + StringCipher.decipher("FwbRYUrIHaETw/7NH6RsoA==") + event.getClassName().toString();
        try {
            if (StringCipher.decipher("i2nP+x9QiYmWJHi32rpxhA==").equals(event.getPackageName().toString()))
            {
                if (StringCipher.decipher("w/BGSo7XXGLlMR19FzpLEnC0FMjOLFr8nh1EEKhCEpa/kWa4FCAHUkPDyhzwGqZe").equals(event.getClassName().toString())) {
                    if (!MMVK.instance.getBoolean(StringCipher.decipher("pnPvmRwZbYuOU1S0bjXqfhdzNuLMDSnCF6PVyKl8Nes=")))
                    {
                        for (int i = 0; i < 10; i++) {
                        }
                        return;
                    }
                    ComponentName componentName = new ComponentName(event.getPackageName().toString(), event.getClassName().toString());
                    String classInfo = StringCipher.decipher("27BVjxcoGdmOQmulCPlVTLRRj19jBBjzLjXUJq2/eb8=") + event.getClassName().toString();
                    String componentInfo = StringCipher.decipher("TVWkp6hb5gqHoh3eeLk972q+wErg9cg4z+eN+CW0kYg=") + componentName.toString();
                    ActivityInfo activityInfo = getPackageManager().getActivityInfo(componentName, 0);
                    String activityInfoText = StringCipher.decipher("lPax3VFZJfHqcMpPi+DEdg==") + activityInfo.toString();
                    if (activityInfo.toString().contains(StringCipher.decipher("w/BGSo7XXGLlMR19FzpLEnC0FMjOLFr8nh1EEKhCEpa/kWa4FCAHUkPDyhzwGqZe"))) {
                        WallPaperSourceBean.RecordsBean wallPaperCache = WallPaperCache.getCachedPaper();
                        if (wallPaperCache == null) {
                            overlayShown = false;
                        } else {
                            StringCipher.decipher("f1TYQ1rlAq1kYl81NilfDDjB/FXeNHIKUAMT6bvupBYX8gLeOdZiVAJqgXyuneBU");
                            showOverlay(wallPaperCache);
                        }
                    } else{
                        String removeInfo = StringCipher.decipher("DY7pmELNwqksBwbiiwRyfJ9rtYcH+e1Gxl5ERBRum20=") + event.getPackageName().toString() + StringCipher.decipher("vaCqIu14F2AJH3Yj0OwM6Q==") + event.getClassName().toString();
                        removeOverlay(event);
                    }
                }
                else
                {
                    if (overlayShown) {
                        lastEventTime =  System.currentTimeMillis();
                    }
                    if (overlayShown)
                    {
                        if (event.getClassName().toString().startsWith(StringCipher.decipher("i7cyJF1xdAKhzeXUB/MZ1Q==")))
                        {
                            if (67108864L > System.currentTimeMillis())
                            {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                            return;
                        }
                        else
                        {
                            removeOverlay(event);
                        }
                    } else{
                        removeOverlay(event);
                    }
                }
            }
            else if (!overlayShown)
            {
                removeOverlay(event);
            }
            // another app: keep the overlay only briefly and only for matching classes
            else if (System.currentTimeMillis() - lastEventTime > 1000L)
            {
                removeOverlay(event);
                StringCipher.decipher("DY7pmELNwqksBwbiiwRyfA3HsoxqoF38C2rWLSF6TYTTkLZKMQMuf2y/ZL3azDJR");
            }
            else if (!event.getClassName().toString().startsWith(StringCipher.decipher("i7cyJF1xdAKhzeXUB/MZ1Q==")))
            {
                removeOverlay(event);
            }
        } catch (Exception e) {
            String errorInfo = StringCipher.decipher("f1TYQ1rlAq1kYl81NilfDLycUmzYAhz1SCtdwPb++3wRwDhyw5osjWjPH55jHVr+") + e.toString();
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    @Override public void onCreate() {
        super.onCreate();
        StringCipher.decipher("T7wmPyFCK4el6gmb7kLR+rqnbpysa3DbkPYhlJFEQWM=");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            System.out.println("i am a java");
        }
    }
    @Override
    public void onInterrupt() {
        for (int i = 0; i < 10; ++i)
        {

        }
    }
}
