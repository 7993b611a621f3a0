package com.obraren.wallpapersdk.service;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.obraren.wallpapersdk.media.BasePlayer;
import com.obraren.wallpapersdk.media.PlayerFactory;

import java.util.ArrayList;
import java.util.List;

import unnamed.WallpaperHelper;
import unnamed.WallpaperPrefs;

/**
 * 视频动态壁纸服务: 循环播放 WallpaperPrefs 中保存的视频 (HandlerMediaPlayer)
 */
public class VideoWallpaperService extends WallpaperService {

    private static final List<VideoEngine> ENGINES = new ArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** 通知正在运行的壁纸重新加载视频 */
    public static void notifyWallpaperChanged(Context context) {
        MAIN.post(() -> {
            for (VideoEngine engine : new ArrayList<>(ENGINES)) {
                engine.reload();
            }
        });
    }

    /** 用户在系统页面应用了本壁纸 */
    public static void onWallpaperApplied(Activity activity) {
        notifyWallpaperChanged(activity);
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    class VideoEngine extends Engine {
        private BasePlayer player;
        private SurfaceHolder holder;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            this.holder = holder;
            ENGINES.add(this);
            reload();
        }

        void reload() {
            release();
            String path = WallpaperHelper.getCurrentWallpaperPath(VideoWallpaperService.this);
            if (holder == null || TextUtils.isEmpty(path)) {
                return;
            }
            player = PlayerFactory.createDefault(VideoWallpaperService.this);
            player.setSurface(holder.getSurface());
            float volume = WallpaperPrefs.isMute(VideoWallpaperService.this) ? 0f : 1f;
            player.setVolume(volume, volume);
            player.setDataSource2(path);
            player.prepare();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (player == null) {
                return;
            }
            if (visible) {
                player.start2();
            } else {
                player.pause2();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            ENGINES.remove(this);
            release();
            this.holder = null;
            super.onSurfaceDestroyed(holder);
        }

        private void release() {
            if (player != null) {
                player.release2();
                player = null;
            }
        }
    }
}
