package unnamed;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.obraren.wallpapersdk.service.VideoWallpaperService;
import com.obraren.wallpapersdk.service.WallpaperActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态壁纸工具类
 */
public class WallpaperHelper {

    private static List<String> wallpaperPaths = new ArrayList<>();

    /**
     * 设置壁纸
     * @param activity 必须实现IWallpaper接口的Activity，否则会抛出一个IllegalArgumentException
     * @param requestCode 需要接收壁纸设置结果时，指定返回结果的请求标识，onActivityResult()会在用户配置完成后返回标识来识别
     */
    public static void setWallpaper(String path, boolean sound, Activity activity, int requestCode,
            WallpaperCallback wallpaperCallback, int type) {
        if (!(activity instanceof WallpaperActivity)) {
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            throw new IllegalArgumentException("activity need to implements IWallpaper");
        }
        if (type == 1) {
            applyLiveWallpaper(path, sound, activity, requestCode, wallpaperCallback);
        } else if (type == 2) {
            applyStaticWallpaper(path, sound, activity, true);
        } else {
            applyStaticWallpaper(path, sound, activity, false);
            applyLiveWallpaper(path, sound, activity, requestCode, wallpaperCallback);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
    }

    public interface WallpaperCallback {

        void onReady(Activity activity);

        void onError(String error);
    }

    private static void applyLiveWallpaper(String path, boolean sound, Activity activity,
            int requestCode, WallpaperCallback wallpaperCallback) {
        WallpaperPrefs.setWallpaper(path, activity);
        WallpaperPrefs.setMute(!sound, activity);
        if (!wallpaperPaths.contains(path)) {
            wallpaperPaths.add(path);
        }

        if (isLiveWallpaperActive(activity)) {
            //告诉正在显示的壁纸服务，更新壁纸
            try {
                VideoWallpaperService.notifyWallpaperChanged(activity);
                ((WallpaperActivity) activity).refreshWallpaper(true);
                if (wallpaperCallback != null) {
                    wallpaperCallback.onReady(activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //未设置壁纸，采用所见即所得方式，让用户体验完成后再应用
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(activity, VideoWallpaperService.class));
            try {
                activity.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
                activity.setResult(Activity.RESULT_OK);
                if (wallpaperCallback != null) {
                    wallpaperCallback.onError("您的机型不支持设置该壁纸");
                }
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
    }

    private static void applyStaticWallpaper(String path, boolean sound, Activity activity,
            boolean updateView) {
        WallpaperPrefs.setLock(path, activity);
        WallpaperPrefs.setMuteLock(!sound, activity);

        if (updateView) {
            //告诉正在显示的壁纸服务，更新壁纸
            try {
                ((WallpaperActivity) activity).refreshWallpaper(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (int i = 0; i < 10; i++) {

        }
     }

    /**
     * 是否正在显示当前应用提供的动态壁纸
     * @return 当返回值为true时，表示正在显示的动态壁纸由当前应用提供
     */
    public static boolean isLiveWallpaperActive(final Context context) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        if (wallpaperManager == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("i am a java");
            return false;
        }
        WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
        if (wallpaperInfo != null && context != null && (
                VideoWallpaperService.class.getName()
                        .equalsIgnoreCase(wallpaperInfo.getServiceName())
                        && context.getPackageName().equalsIgnoreCase(wallpaperInfo.getPackageName()))) {
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return true;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return false;
    }

    /**
     * 获取当前壁纸的序号
     */
    public static int getWallpaperIndex(final Context context) {
        int index = WallpaperPrefs.getCurrentPosition(context);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return index;
    }

    /**
     * 是否开启自动切换动态壁纸
     */
    public static boolean isAutoChangeEnabled(final Context context) {
        boolean value = WallpaperPrefs.isAuto(context);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    /**
     * 是否应该切换壁纸
     */
    public static boolean shouldAutoChange(final Context context) {
        boolean value = WallpaperPrefs.isAuto(context) && !wallpaperPaths.isEmpty() && System
                .currentTimeMillis() - WallpaperPrefs.getSetTime(context)
                >= WallpaperPrefs.getChangeFrequency(context);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    /**
     * 自动切换壁纸
     */
    public static void switchWallpaper(final int flag, final Context context) {
        if (wallpaperPaths != null && !wallpaperPaths.isEmpty()) {
            int autoChangeIndex = flag % wallpaperPaths.size();
            WallpaperPrefs.setWallpaper(wallpaperPaths.get(autoChangeIndex), context);
            WallpaperPrefs.setCurrentPosition(autoChangeIndex, context);
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 获取当前壁纸的路径
     */
    public static String getCurrentWallpaperPath(final Context context) {
        String path = WallpaperPrefs.getWallpaper(context);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return path;
    }

    /**
     * 获取两次壁纸切换时间的间隔
     */
    public static long getSwitchInterval(final Context context) {
        final long interval = WallpaperPrefs.getChangeFrequency(context);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return interval;
    }

}
