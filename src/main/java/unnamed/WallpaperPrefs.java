package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 动态壁纸相关设置的存取
 */
public class WallpaperPrefs {

    /**
     * 设置壁纸
     */
    public static void setWallpaper(String wallpaper, Context context) {
        String oldWallpaper = getWallpaper(context);
        if (!TextUtils.equals(wallpaper, oldWallpaper)) {
            putString2("key_dynamic_wallpaper", wallpaper, context);

            setSetTime(System.currentTimeMillis(), context);
        }
    }

    /**
     * 获取壁纸
     */
    public static String getWallpaper(Context context) {
        String string2 = getString2("key_dynamic_wallpaper", context);
        return string2;
    }

    public static long getSetTime(Context context) {
        return getLongPref("key_dynamic_wallpaper_set_time", context);
    }

    public static void setSetTime(long setTime, Context context) {
        putLong3("key_dynamic_wallpaper_set_time", setTime, context);
    }

    public static boolean isAuto(Context context) {
        return getBoolean3("key_dynamic_wallpaper_auto", false, context);
    }

    public static boolean isMute(Context context) {
        return getBoolean3("key_dynamic_wallpaper_mute", true, context);
    }

    public static void setMute(boolean mute, Context context) {
        putBoolean3("key_dynamic_wallpaper_mute", mute, context);
    }

    public static int getCurrentPosition(Context context) {
        return getIntPref("key_dynamic_wallpaper_current_position", context);
    }

    public static void setCurrentPosition(int position, Context context) {
        putInt4("key_dynamic_wallpaper_current_position", position, context);
    }

    public static long getChangeFrequency(Context context) {
        return WallpaperPrefs.getLongPrefOr("key_dynamic_wallpaper_change_frequence", 3600000L, context);
    }

    public static String getLockWallpaper(Context context) {
        String string2 = getString2("key_dynamic_wallpaper_lock", context);
        return string2;
    }

    public static void setLock(String wallpaper, Context context) {
        String oldWallpaper = getLockWallpaper(context);
        if (!TextUtils.equals(wallpaper, oldWallpaper)) {
            putString2("key_dynamic_wallpaper_lock", wallpaper, context);

            setSetTimeLock(System.currentTimeMillis(), context);
        }
    }

    public static void setSetTimeLock(long setTime, Context context) {
        putLong3("key_dynamic_wallpaper_set_time_lock", setTime, context);
    }

    public static void setMuteLock(boolean mute, Context context) {
        putBoolean3("key_dynamic_wallpaper_mute_lock", mute, context);
    }

    public static String getString2(String key, Context context) {
        String string = WallpaperPrefs.getPrefs(context).getString(key, "");
        return string;
    }
    public static boolean getBoolean3(String key, boolean df, Context context) {
        boolean aBoolean = WallpaperPrefs.getPrefs(context).getBoolean(key, df);
        return aBoolean;
    }
    public static long getLongPref(String key, Context context) {
        long aLong = WallpaperPrefs.getPrefs(context).getLong(key, 0);
        return aLong;
    }
    public static int getIntPref(String key, Context context) {
        int anInt = WallpaperPrefs.getPrefs(context).getInt(key, 0);
        return anInt;
    }
    public static void putLong3(String key, long value, Context context) {
        WallpaperPrefs.getPrefs(context).edit().putLong(key, value).apply();
    }
    public static void putBoolean3(String key, boolean value, Context context) {
        WallpaperPrefs.getPrefs(context).edit().putBoolean(key, value).apply();
    }
    public static void putInt4(String key, int value, Context context) {
        WallpaperPrefs.getPrefs(context).edit().putInt(key, value).apply();
    }
    public static void putString2(String key, String value, Context context) {
        WallpaperPrefs.getPrefs(context).edit().putString(key, value).apply();
    }
    public static long getLongPrefOr(String key, long init, Context context){
        long result = WallpaperPrefs.getPrefs(context).getLong(key, init);
        return result;
    }
    private static SharedPreferences getPrefs(Context context) {
        SharedPreferences t2;
        t2 = context.getSharedPreferences(
                "share_wallpaper_data",
                Context.MODE_MULTI_PROCESS);
        return t2;
    }
}
