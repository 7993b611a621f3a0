package com.quavafen.stepaward.business.utils;

import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;

import com.obraren.step_obraren.StringCipher;

/**
 * 带时间条件的路由触发器
 * 根据时间阈值决定是否跳转到特定页面
 */
public class TimedRouteTrigger {
    
    // 时间阈值（秒）
    public static int thresholdSeconds = 0;
    
    // 记录的时间戳
    private static long lastTimeMillis = 0;
    
    // 待处理标志
    public static boolean pending = false;
    
    // 页面状态标志
    public static boolean enabled = false;
    public static boolean ready = false;
    public static boolean visible = false;
    public static boolean active = false;
    
    /**
     * 尝试触发时间检查判断
     */
    public static void tryTrigger() {
        if (pending && ready) {
            pending = false;
            checkAndNavigate();
        }
        pending = false;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    
    /**
     * 检查时间差并根据条件跳转
     */
    private static void checkAndNavigate() {
        if (thresholdSeconds == 0) {
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        
        long currentTimeMillis = System.currentTimeMillis();
        int elapsedSeconds = (int) ((currentTimeMillis - lastTimeMillis) / 1000);
        
        if (elapsedSeconds >= thresholdSeconds) {
            ARouter.getInstance().build(StringCipher.decode("BSbCTcwB5KlcF4/qW2kBRW+S0YnTwPLoV2VZsEmqaLE=")).navigation();
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }
    
    /**
     * 记录当前时间
     */
    public static void recordTime() {
        lastTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
    
    /**
     * 尝试触发（使用三个标志的版本）
     */
    public static void tryTriggerAll() {
        if (pending && visible && enabled) {
            pending = false;
            checkAndNavigate();
        }
        pending = false;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
