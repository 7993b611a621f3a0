package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 代替 Tencent MMKV (com.tencent:mmkv): 其 native 库无法在 JVM 上加载.
 * 每个 mmapID 对应一个 SharedPreferences 文件, 只含代码调用到的成员.
 */
public class MMKV {
    private static Context appContext;
    private final SharedPreferences sp;

    private MMKV(SharedPreferences sp) {
        this.sp = sp;
    }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(appContext.getSharedPreferences("mmkv_" + fileName(mmapID), Context.MODE_PRIVATE));
    }

    /** 与 MMKV 一样, id 含路径分隔符时以其 md5 作文件名 */
    private static String fileName(String mmapID) {
        if (mmapID.indexOf('/') < 0) {
            return mmapID;
        }
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(mmapID.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return mmapID.replace('/', '_');
        }
    }

    public boolean encode(String key, String value) {
        sp.edit().putString(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        sp.edit().putLong(key, value).apply();
        return true;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public long decodeLong(String key) {
        return sp.getLong(key, 0L);
    }
}
