package com.quavafen.stepaward.module.dialog.newUserVideo;

import unnamed.Action;

public final class NewUserVideoLoadAction implements Action {
    public final NewUserVideoRewardDialog dialog;

    public NewUserVideoLoadAction(NewUserVideoRewardDialog newUserVideoRewardDialog) {
        this.dialog = newUserVideoRewardDialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.onLoadAction();
        return null;
    }
}
