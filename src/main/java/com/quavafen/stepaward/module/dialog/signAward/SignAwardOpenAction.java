package com.quavafen.stepaward.module.dialog.signAward;

import unnamed.Action;

public final class SignAwardOpenAction implements Action {
    public final SignAwardDialogActivity activity;

    public SignAwardOpenAction(SignAwardDialogActivity signAwardDialogActivity) {
        this.activity = signAwardDialogActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.onOpenAction();
        return null;
    }
}
