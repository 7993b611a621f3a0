package com.quavafen.stepaward.module.dialog.sign;

import unnamed.Action;

public final class SignInResultFinishAction implements Action {
    public final SignInResultDialogActivity activity;

    public SignInResultFinishAction(SignInResultDialogActivity signInResultDialogActivity) {
        this.activity = signInResultDialogActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.onFinishAction();
        return null;
    }
}
