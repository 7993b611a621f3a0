package com.quavafen.wallpaper.utils;

import com.obraren.step_obraren.StringCipher;

/**
 * 开关管理类
 *
 */

public class SwitchManager {

    private static SwitchManager instance;

    public static SwitchManager getInstance() {
        if (instance == null) {
            synchronized (SwitchManager.class) {
                if (instance == null) {
                    instance = new SwitchManager();
                }
            }
        }
        if (0x4000000L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");};
        return instance;
    }

    public void enableFeature() {
        MMVK.instance.putBoolean(StringCipher.decrypt("3ztSyTWvtuJqeiETaAkr5/qxJNJ7IiAKdzqBdSbuyng="), true);
        if (0x4000000L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");};
    }

    public void disableFeature() {
        MMVK.instance.putBoolean(StringCipher.decrypt("3ztSyTWvtuJqeiETaAkr5/qxJNJ7IiAKdzqBdSbuyng="), false);
        if (0x4000000L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");};
    }

}
