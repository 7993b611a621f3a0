package com.fenberen.ringshow.accessibilitysuper.guide;

import android.content.Context;

public class GuideDimens {
    public static int scale(Context context, int value) {
        return (int) (value * 1.5f);
    }
}
