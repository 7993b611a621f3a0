package com.obraren.stepaward.business;

/**
 * 对话框样式, 取自应用资源
 */
public final class R$style {
  public static final int customDialog = com.obnetia.arduo.R.style.customDialog;

  private R$style() {}
}
