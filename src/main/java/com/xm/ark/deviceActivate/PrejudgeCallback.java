package com.xm.ark.deviceActivate;

public interface PrejudgeCallback {
    void onPrejudge(PrejudgeNatureBean bean);
}
