/*
 * Keeps the last drawable passed to bind; getResource returns that drawable, or null before any
 * load has completed.
 */
package com.quavafen.stepaward.business.drawable;

import android.graphics.drawable.Drawable;

/**
 * 接收加载完成的图片; 需要在加载后处理图片时继承并重写 bind
 */
public class ImageBinder {
    private Drawable resource;

    public void bind(Drawable resource) {
        this.resource = resource;
    }

    public Drawable getResource() {
        return resource;
    }
}
