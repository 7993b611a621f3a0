package com.quavafen.stepaward.module.dialog.signAward;

import unnamed.Action;

public final class SignAwardDismissAction implements Action {
    public final SignAwardDialogActivity activity;

    public SignAwardDismissAction(SignAwardDialogActivity signAwardDialogActivity) {
        this.activity = signAwardDialogActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.onDismissAction();
        return null;
    }
}
