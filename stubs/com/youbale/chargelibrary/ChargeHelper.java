package com.youbale.chargelibrary;

import android.content.Context;

/**
 * Stand-in for youbale chargelibrary's ChargeHelper (not served): keeps the charge module's state, i.e. whether it
 * was initialised and whether virtual charging data is to be shown. It draws no charge animation.
 */
public class ChargeHelper {
    private static ChargeHelper instance;
    private final Context context;
    private boolean initialized;
    private boolean virtualCharge;

    private ChargeHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ChargeHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ChargeHelper(context);
        }
        return instance;
    }

    public void init() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void switchVirtualCharge(boolean show) {
        virtualCharge = show;
    }

    public boolean isVirtualCharge() {
        return virtualCharge;
    }
}
