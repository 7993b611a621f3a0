package com.quavafen.stepaward.module.dialog.signAward;

import unnamed.Action;

public final class SignAwardCloseAction implements Action {
    public final SignAwardDialogActivity activity;

    public SignAwardCloseAction(SignAwardDialogActivity signAwardDialogActivity) {
        this.activity = signAwardDialogActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.onCloseAction();
        return null;
    }
}
