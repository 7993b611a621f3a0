package com.quavafen.stepaward.module.dialog.signAward;

import com.quavafen.stepaward.base.activity.ActivityMarker;
import com.xm.ark.base.beans.sign.SignInShowAdBean;

public interface SignAwardView extends ActivityMarker {
    void showSignInShowAd(SignInShowAdBean adBean,boolean useOldReward);
    void showDoubleAwardEmpty();
}
