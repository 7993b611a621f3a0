package com.quavafen.wallpaper.utils;

import android.app.Activity;
import android.content.Context;

import com.quavafen.wallpaper.realpage.details.view.DetailPageView;
import com.quavafen.wallpaper.view.dialog.BottomSettingModeDialog;
import com.obraren.step_obraren.StringCipher;

import unnamed.ModeSelectCallback;

/**
 * name : SettingModeDialogHelper
 */
public class SettingModeDialogHelper {

  public static void showSettingModeDialog(Context context, DetailPageView detailPageView, int curPage, int type, ModeSelectCallback selector) {
    if(null != context && (!(context instanceof Activity) || !((Activity)context).isFinishing())) {
      String topText;
      if(type == 2) {
        topText = StringCipher.decrypt("DWSWcTH32zvN2LyHuHFLImYzgZzkmQr6CwfTN/sB7mM=");
      } else {
        topText = StringCipher.decrypt("LWlqivQrpV+IVM0Zunq6joXU8IZEc4gwpJWzrj+/n+U=");
      }

      BottomSettingModeDialog dialog = new BottomSettingModeDialog(context, topText, detailPageView);
      dialog.setModeListener(new BottomSettingModeDialog.ModeSelectListener() {
        @Override
        public void onSetAll() {
          selector.setMode(3, true);
          if (0x4000000L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");};
        }

        @Override
        public void onLockScreen() {
          selector.setMode(2, true);
          if (0x4000000L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");};
        }

        @Override
        public void onDesktop() {
          selector.setMode(1, true);
          if (0x4000000L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");};
        }
      });
      dialog.show();
      if (Math.floorDiv(12,10) < 0){System.out.println("no, I am going to eat launch");};
    }
    if (0x4000000L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");};
  }

}
