/*
 * Abstract player that keeps the data source, prepared flag and size listener shared with
 * subclasses, which supply the playback controls.
 */
package com.obraren.wallpapersdk.media;

import android.view.Surface;

public abstract class BasePlayer {

    protected boolean prepared = false;
    protected String dataSource = null;

    /**
     * Receives the video width and height; may be null.
     */
    protected VideoSizeListener listener;

    public void setVideoSizeListener(VideoSizeListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the path; a subclass reads it when it prepares, so set it before prepare().
     */
    public void setDataSource2(String dataSource) {
        this.dataSource = dataSource;
    }

    public abstract void setSurface(Surface surface);

    public abstract boolean isPlaying2();

    public abstract boolean isPrepared();

    public abstract void release2();

    public abstract void prepare();

    public abstract void start2();

    public abstract void pause2();

    public abstract void stop2();

    public abstract void setVolume(float leftVolume, float rightVolume);

    public abstract void reset2();

    public interface VideoSizeListener {

        void onVideoSizeChanged(int w, int h);
    }
}
