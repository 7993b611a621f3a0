package com.quavafen.stepaward.module.dialog.newUserVideo;

import unnamed.Action;

public final class NewUserVideoDismissAction implements Action {
    public final NewUserVideoRewardDialog dialog;

    public NewUserVideoDismissAction(NewUserVideoRewardDialog newUserVideoRewardDialog) {
        this.dialog = newUserVideoRewardDialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.onDismissAction();
        return null;
    }
}
