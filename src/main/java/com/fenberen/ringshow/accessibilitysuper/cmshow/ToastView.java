package com.fenberen.ringshow.accessibilitysuper.cmshow;

import android.content.Context;
import android.graphics.Rect;

public interface ToastView {
    public void show(Rect childRect, int permissionType);

    public void cancel();

    public void init(Context context);

    public void release();
}
