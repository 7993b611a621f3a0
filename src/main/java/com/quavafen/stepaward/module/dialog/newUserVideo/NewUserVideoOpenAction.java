package com.quavafen.stepaward.module.dialog.newUserVideo;

import unnamed.Action;

public final class NewUserVideoOpenAction implements Action {
    public final NewUserVideoRewardDialog dialog;

    public NewUserVideoOpenAction(NewUserVideoRewardDialog newUserVideoRewardDialog) {
        this.dialog = newUserVideoRewardDialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.onOpenAction();
        return null;
    }
}
