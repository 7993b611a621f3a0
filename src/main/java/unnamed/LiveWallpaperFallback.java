package unnamed;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.obraren.wallpapersdk.service.WallpaperActivity;

/**
 * 不走动态壁纸服务时的兜底: 把图片 (视频取首帧) 设为系统壁纸. screenType 1 桌面, 2 锁屏, 3 全部
 */
public class LiveWallpaperFallback {
    private static final String TAG = "LiveWallpaperFallback";

    public static boolean tryApply(String path, int screenType, WallpaperActivity activity) {
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path);
                    bitmap = retriever.getFrameAtTime();
                } finally {
                    retriever.release();
                }
            }
            if (bitmap == null) {
                return false;
            }
            int flag = screenType == 1 ? WallpaperManager.FLAG_SYSTEM
                    : screenType == 2 ? WallpaperManager.FLAG_LOCK
                    : WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
            WallpaperManager.getInstance((Activity) activity).setBitmap(bitmap, null, true, flag);
            activity.refreshWallpaper(true);
            return true;
        } catch (Exception e) {
            Log.w(TAG, "apply " + path, e);
            return false;
        }
    }

    public static void reportError(String path, Activity activity, int code) {
        Log.w(TAG, "wallpaper error " + code + ": " + path);
        if (activity != null) {
            activity.runOnUiThread(() -> ToastUtils.showShort("壁纸设置失败 (" + code + ")"));
        }
    }
}
