package com.quavafen.stepaward.business.event;

/**
 * Holds one integer scale-type code through a getter and a setter; the code is 0 until it is set.
 */
public class ImageRequestOptions {

    private int scaleType;

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public int getScaleType() {
        return scaleType;
    }
}
