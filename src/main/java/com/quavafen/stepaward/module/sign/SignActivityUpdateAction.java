package com.quavafen.stepaward.module.sign;

import unnamed.Action;

public final class SignActivityUpdateAction implements Action {
  public final SignActivity activity;

  public SignActivityUpdateAction(SignActivity activity) {
    this.activity = activity;
  }

  @Override public final Object invoke() {
    activity.update();
    return null;
  }
}
