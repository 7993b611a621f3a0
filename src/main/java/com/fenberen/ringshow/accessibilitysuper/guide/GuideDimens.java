/*
 * Converts a dp value to whole pixels by multiplying by screen density and truncating.
 */
package com.fenberen.ringshow.accessibilitysuper.guide;

import android.content.Context;

public class GuideDimens {
    public static int scale(Context context, int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }
}
