package com.xm.ark.adcore.utils.common;

/**
 * 图标文字检查: 纯字母数字的文字绘制时不上移
 */
public final class TextCheckUtils {
    private TextCheckUtils() {
    }

    public static boolean needsLift(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c > 0x7f || !Character.isLetterOrDigit(c)) {
                return false;
            }
        }
        return true;
    }
}
