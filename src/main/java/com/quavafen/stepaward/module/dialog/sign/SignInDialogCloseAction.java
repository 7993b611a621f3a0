package com.quavafen.stepaward.module.dialog.sign;

import unnamed.Action;

public final class SignInDialogCloseAction implements Action {
    public final SignInDialogActivity activity;

    public SignInDialogCloseAction(SignInDialogActivity signInDialogActivity) {
        this.activity = signInDialogActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.onCloseAction();
        return null;
    }
}
