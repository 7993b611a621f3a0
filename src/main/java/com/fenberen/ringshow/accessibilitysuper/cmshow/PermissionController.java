package com.fenberen.ringshow.accessibilitysuper.cmshow;

import android.app.Activity;

import unnamed.GuideCallbacks;

public interface PermissionController {

    void setCallback(GuideCallbacks.GuideListener callback);

    void finish();

    void attach(Activity activity);

    void release();

    void requestPermission();
}
