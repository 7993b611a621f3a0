package com.xm.ark.channel.library;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.ChannelReader;

import java.io.File;
import java.util.Map;

/**
 * 从安装包中读取渠道信息
 */
public final class ApkChannelReader {

    @Nullable
    private static String getApkSourceDir(@NonNull Context context) {
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo == null) {
                return null;
            }
            return applicationInfo.sourceDir;
        } catch (Throwable ignored) {
        }
        return null;
    }

    @Nullable
    public static String getChannelValue(@NonNull Context context, @NonNull String key) {
        Map<String, String> channelMap = getChannelMap(context);
        if (channelMap == null) {
            return null;
        }
        return channelMap.get(key);
    }

    /**
     * 获取数据
     */
    @Nullable
    public static ChannelInfo getChannelInfo(@NonNull Context context) {
        String apkSourceDir = getApkSourceDir(context);
        if (TextUtils.isEmpty(apkSourceDir)) {
            return null;
        }
        return ChannelReader.get(new File(apkSourceDir));
    }

    @Nullable
    public static String getChannel(@NonNull Context context) {
        return getChannelOrDefault(context, null);
    }

    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String defaultValue) {
        ChannelInfo holder = getChannelInfo(context);
        if (holder == null) {
            return defaultValue;
        }
        return holder.getChannel();
    }


    @Nullable
    public static Map<String, String> getChannelMap(@NonNull Context context) {
        String apkSourceDir = getApkSourceDir(context);
        if (TextUtils.isEmpty(apkSourceDir)) {
            return null;
        }
        return ChannelReader.getMap(new File(apkSourceDir));
    }
}
