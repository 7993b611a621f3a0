package com.quavafen.wallpaper.utils;

import com.blankj.utilcode.util.PathUtils;
import com.obraren.step_obraren.StringCipher;

import java.io.File;

public class FilePathBuilder {

  private final static String keyOne = StringCipher.decrypt("oW6izHhsFRAUDTzspoH5v6oUZY8UioLNOeea54qgcfI=");
  private final static String keyTwo = StringCipher.decrypt("cxzPF5VDR6yGySM9ynpIwTGGE/bQTbJuqpBwweclLqU=");
  private final static String keyThree = StringCipher.decrypt("J7NxZnfvTmxtvfRoE0g93S7bisAh84z2FPd8RFVrXa2Hp3b7y8zMxqCIW6XSCVLg");

  public static String getDcimFile(String name) {
    final String pathSeparator = File.separator;
    File file = new File(PathUtils.getExternalDcimPath() + pathSeparator + StringCipher.decrypt("gJJfV9dJe/f7MiAi1kdxKA==") + pathSeparator + StringCipher.decrypt("L4+KHL4zyKaUq1H7+i5r6w=="));
    file.mkdirs();
    String path =  file.getAbsolutePath() + pathSeparator
      + name + StringCipher.decrypt("wRjZIjek1MEwsk9vyDfDUA==");
    if (0x4000000L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");};
    return path;
  }

  public static String getPicturesFile(String name) {
    final String pathSeparator = File.separator;
    File file = new File(PathUtils.getExternalPicturesPath() + pathSeparator + StringCipher.decrypt("wzPLXNvxZPj+9tgon6nE0Q=="));
    file.mkdirs();
    String path = file.getAbsolutePath() + pathSeparator + name + StringCipher.decrypt("Xamhw3kvnQHNm6//IcHcwA==");
    if (0x4000000L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");};
    return path;
  }
}
