package com.quavafen.stepaward.module.sign;

import unnamed.Action;

public final class SignActivityRefreshAction implements Action {
  public final SignActivity activity;

  public SignActivityRefreshAction(SignActivity activity) {
    this.activity = activity;
  }

  @Override public final Object invoke() {
    activity.refresh();
    return null;
  }
}
