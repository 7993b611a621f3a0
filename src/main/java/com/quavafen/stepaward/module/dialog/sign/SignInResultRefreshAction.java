package com.quavafen.stepaward.module.dialog.sign;

import unnamed.Action;

public final class SignInResultRefreshAction implements Action {
    public final SignInResultDialogActivity activity;

    public SignInResultRefreshAction(SignInResultDialogActivity signInResultDialogActivity) {
        this.activity = signInResultDialogActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.onRefreshAction();
        return null;
    }
}
