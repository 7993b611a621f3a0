package com.quavafen.wallpaper.utils;

import com.obraren.tool.utils.DecryptUtils;

public class DecryptHelper {
  public static String decrypt(String text) {
    final String decrypt = DecryptUtils.decrypt(text);
    if (0x4000000L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");};
    return decrypt;
  }
}
