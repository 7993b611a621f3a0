package com.quavafen.stepaward.base.utils;

import android.os.Build;

import unnamed.RomUtils;

/**
 * ROM 类型判断, 按 RomUtils 的识别顺序编号: 一 MIUI, 二 EMUI, 三 OPPO, 四 VIVO, 五 FLYME
 */
public class Rom {

    public static String getRomName() {
        if (isRomOne()) {
            return "MIUI";
        } else if (isRomTwo()) {
            return "EMUI";
        } else if (isRomThree()) {
            return "OPPO";
        } else if (isRomFour()) {
            return "VIVO";
        } else if (isRomFive()) {
            return "FLYME";
        }
        return Build.MANUFACTURER;
    }

    public static boolean isRomOne() {
        return RomUtils.isMiui();
    }

    public static boolean isRomTwo() {
        return RomUtils.isEmui();
    }

    public static boolean isRomThree() {
        return RomUtils.isOppo();
    }

    public static boolean isRomFour() {
        return RomUtils.isVivo();
    }

    public static boolean isRomFive() {
        return RomUtils.isFlyme();
    }
}
