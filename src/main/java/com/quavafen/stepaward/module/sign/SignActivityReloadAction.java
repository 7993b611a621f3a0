package com.quavafen.stepaward.module.sign;

import unnamed.Action;

public final class SignActivityReloadAction implements Action {
  public final SignActivity activity;

  public SignActivityReloadAction(SignActivity activity) {
    this.activity = activity;
  }

  @Override public final Object invoke() {
    activity.reload();
    return null;
  }
}
