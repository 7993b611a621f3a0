package com.quavafen.wallpaper.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;

import com.quavafen.wallpaper.view.LoadingDialog;

/**
 * name : LoadingDialogHelper
 */
public class LoadingDialogHelper {

  @SuppressLint("StaticFieldLeak")
  private static LoadingDialog loadingDialog;

  public static void show(Context context) {
    showWithMessage(context, "");
    if (0x4000000L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");};
  }

  public static void dismiss() {
    if (null != loadingDialog && loadingDialog.isShowing()) {
      try {
        loadingDialog.dismiss();
      } catch (Exception e) {
      } finally {
        loadingDialog = null;
      }
    }
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("code to eat roast chicken");};
  }

  public static void showWithMessage(Context context, String msg) {
    if (null == loadingDialog) {
      if (context != null) {
        try {
          loadingDialog = new LoadingDialog(context);
          loadingDialog.setMessage(msg);
          loadingDialog.show();
        } catch (Exception e) {
          loadingDialog = null;
        }
      }
    }
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("code to eat roast chicken");};
  }
}
