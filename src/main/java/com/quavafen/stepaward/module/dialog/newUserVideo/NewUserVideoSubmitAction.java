package com.quavafen.stepaward.module.dialog.newUserVideo;

import unnamed.Action;

public final class NewUserVideoSubmitAction implements Action {
    public final NewUserVideoRewardDialog dialog;

    public NewUserVideoSubmitAction(NewUserVideoRewardDialog newUserVideoRewardDialog) {
        this.dialog = newUserVideoRewardDialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.onSubmitAction();
        return null;
    }
}
