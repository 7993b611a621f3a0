package com.quavafen.stepaward.module.dialog.newUserVideo;

import unnamed.ValueAction;

public final class NewUserVideoMessageAction implements ValueAction {
    public final NewUserVideoRewardDialog dialog;

    public NewUserVideoMessageAction(NewUserVideoRewardDialog newUserVideoRewardDialog) {
        this.dialog = newUserVideoRewardDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        this.dialog.onMessageAction((String) obj);
        return null;
    }
}
