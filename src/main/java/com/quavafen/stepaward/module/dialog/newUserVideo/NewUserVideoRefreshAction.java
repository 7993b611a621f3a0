package com.quavafen.stepaward.module.dialog.newUserVideo;

import unnamed.Action;

public final class NewUserVideoRefreshAction implements Action {
    public final NewUserVideoRewardDialog dialog;

    public NewUserVideoRefreshAction(NewUserVideoRewardDialog newUserVideoRewardDialog) {
        this.dialog = newUserVideoRewardDialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.onRefreshAction();
        return null;
    }
}
