package com.quavafen.wallpaper.realpage.details.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.obraren.wallpapersdk.media.BasePlayer;
import com.obraren.wallpapersdk.media.PlayerFactory;

/**
 * 循环播放壁纸视频的 TextureView (HandlerMediaPlayer)
 */
public class VideoPlayView extends TextureView implements TextureView.SurfaceTextureListener {
    private BasePlayer player;
    private Surface surface;
    private String path;
    private boolean mute = true;
    private boolean playing;

    public VideoPlayView(Context context) {
        this(context, null);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setVideoPath(String path) {
        this.path = path;
        if (surface != null) {
            openVideo();
        }
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (player != null) {
            float volume = mute ? 0f : 1f;
            player.setVolume(volume, volume);
        }
    }

    public void start() {
        playing = true;
        if (player != null && player.isPrepared()) {
            player.start2();
        }
    }

    public void pause() {
        playing = false;
        if (player != null) {
            player.pause2();
        }
    }

    public void stopPlayback() {
        playing = false;
        if (player != null) {
            player.release2();
            player = null;
        }
    }

    private void openVideo() {
        stopPlayback();
        if (path == null) {
            return;
        }
        player = PlayerFactory.createDefault(getContext());
        player.setSurface(surface);
        setMute(mute);
        player.setDataSource2(path);
        // 准备完成后自动循环播放
        player.prepare();
        playing = true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        openVideo();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        stopPlayback();
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
