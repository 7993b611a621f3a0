package com.quavafen.stepaward.module.dialog.signAward;

import unnamed.Action;

public final class SignAwardFinishAction implements Action {
    public final SignAwardDialogActivity activity;

    public SignAwardFinishAction(SignAwardDialogActivity signAwardDialogActivity) {
        this.activity = signAwardDialogActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.onFinishAction();
        return null;
    }
}
