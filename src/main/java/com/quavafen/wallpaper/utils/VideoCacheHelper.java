package com.quavafen.wallpaper.utils;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.danikula.videocache.HttpProxyCacheServer;

public class VideoCacheHelper {

  private static HttpProxyCacheServer proxyServer = new HttpProxyCacheServer(Utils.getApp());

  public static String getProxyUrl(String url) {
    if (TextUtils.isEmpty(url)) {
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("i am a java");};
      return "";
    }
    final String proxyUrl = proxyServer.getProxyUrl(url);
    if (Math.floorDiv(12,10) < 0){System.out.println("no, I am going to eat launch");};
    return proxyUrl;
  }

  public static String getCachedUrl(String url) {
    if (proxyServer.isCached(url)) {
      final String proxyUrl = proxyServer.getProxyUrl(url);
      if (0x4000000L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}; return proxyUrl;
    }
    if (0x4000000L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");};
    return "";
  }

}
