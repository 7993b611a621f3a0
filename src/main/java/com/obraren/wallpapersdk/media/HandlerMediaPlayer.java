/*
 * Plays one video with a MediaPlayer whose commands run in order on a private background thread.
 * Public calls other than setSurface and setVolume only post a message code, and PlayerHandler
 * acts on it there and updates the shared prepared flag. The flow is setDataSource2, then prepare;
 * the prepared callback marks the player ready and posts start, and the completion callback seeks
 * to zero and plays again, so playback loops. release2 frees the player and quits the thread, and
 * no command is handled after that.
 */
package com.obraren.wallpapersdk.media;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;

import java.io.IOException;

public class HandlerMediaPlayer extends BasePlayer {

    /**
     * Message codes: each message carries one code and handleMessage compares it with ==, so the
     * codes are never combined as flags.
     */
    private static final int MEDIA_PREPARE = 2;
    private static final int MEDIA_START = 8;
    private static final int MEDIA_PAUSE = 16;
    private static final int MEDIA_STOP = 4;
    private static final int MEDIA_RELEASE = 32;
    private static final int MEDIA_SEEK_ZERO_AND_PLAY = 64;
    private static final int MEDIA_RESET = 128;

    private MediaPlayer mediaPlayer;

    /*player thread*/
    class PlayerHandler extends Handler {

        public PlayerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Sets the stored path and starts asynchronous preparation, which reports back through
            // onPreparedListener. An IOException is only printed and leaves prepared false.
            if (msg.what == MEDIA_PREPARE) {
                if (mediaPlayer != null) {
                    try {
                        mediaPlayer.setDataSource(dataSource);
                        mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            else if (msg.what == MEDIA_STOP) {
                // Stops only a playing player; a paused one keeps prepared true.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        prepared = false;
                    }
                }
            }
            else if (msg.what == MEDIA_START) {
                if (mediaPlayer != null) {
                    // Dropped if preparation has not finished; onPrepared posts its own start, so
                    // an early start2 is not needed.
                    if (isPrepared()) {
                        mediaPlayer.start();
                    }
                }
            }
            else if (msg.what == MEDIA_PAUSE) {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                }
            }
            else if (msg.what == MEDIA_RELEASE) {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    prepared = false;
                }
                // After the looper quits, later sendEmptyMessage calls return false and their
                // commands are lost, so release must be the last call.
                handlerThread.quit();
            }
            else if (msg.what == MEDIA_SEEK_ZERO_AND_PLAY) {
                if (mediaPlayer != null) {
                    try {
                        // Rewinds and replays after completion; an IllegalStateException, for
                        // example on a reset player, is printed and ignored.
                        mediaPlayer.seekTo(0);
                        mediaPlayer.start();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            }
            else if (msg.what == MEDIA_RESET) {
                if (mediaPlayer != null) {
                    try {
                        // Stops the player first if it is playing, then returns it to the idle
                        // state. prepared is cleared even if this throws, so prepare() with a data
                        // source is needed before it can play again.
                        if (isPlaying2()) {
                            mediaPlayer.stop();
                        }
                        mediaPlayer.reset();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    prepared = false;
                }
            }
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("code to eat roast chicken");
            }
        }
    }

    private HandlerThread handlerThread = new HandlerThread("media_player");
    private Handler handler;

    public HandlerMediaPlayer() {
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        handlerThread.start();
        handler = new PlayerHandler(handlerThread.getLooper());

        // Field initializers run before the constructor body, so the listener fields declared
        // further down are already non-null here.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(onPreparedListener);
        mediaPlayer.setOnCompletionListener(onCompletionListener);
        mediaPlayer.setOnErrorListener(onErrorListener);
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                // Forwards the new size only if a listener is set.
                if (listener != null) {
                    listener.onVideoSizeChanged(width, height);
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
    }

    @Override
    public void setSurface(Surface surface) {
        // Runs directly on the caller's thread, not through the handler.
        mediaPlayer.setSurface(surface);
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public boolean isPlaying2() {
        boolean result = false;
        // Returns false until prepared and when isPlaying throws, so callers cannot tell an error
        // from a stopped player.
        if (mediaPlayer != null) {
            if (isPrepared()) {
                try {
                    result = mediaPlayer.isPlaying();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return result;
    }

    @Override
    public boolean isPrepared() {
        // Reads the flag written by the player thread and by the prepared callback.
        boolean result = prepared;
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    @Override
    public void release2() {
        handler.sendEmptyMessage(MEDIA_RELEASE);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    @Override
    public void prepare() {
        // Without a data source nothing is posted, so prepared stays false and start2 has no
        // effect.
        if (TextUtils.isEmpty(dataSource)) {
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("code to eat roast chicken");
            }
            return;
        }
        handler.sendEmptyMessage(MEDIA_PREPARE);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    @Override
    public void start2() {
        handler.sendEmptyMessage(MEDIA_START);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    @Override
    public void pause2() {
        // Pauses only if playing; start2 resumes because prepared stays true.
        handler.sendEmptyMessage(MEDIA_PAUSE);
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void stop2() {
        handler.sendEmptyMessage(MEDIA_STOP);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // Applied directly on the caller's thread, like setSurface.
        mediaPlayer.setVolume(leftVolume, rightVolume);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
    }

    @Override
    public void reset2() {
        handler.sendEmptyMessage(MEDIA_RESET);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    /* mediaPlayer callbacks */
    private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Set before posting start so that MEDIA_START sees the player as prepared.
            prepared = true;
            handler.sendEmptyMessage(MEDIA_START);
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
        }
    };
    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Posts rewind-and-play, so the video repeats until it is stopped, paused or released.
            handler.sendEmptyMessage(MEDIA_SEEK_ZERO_AND_PLAY);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
    };
    private MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
            // Returning false makes MediaPlayer call the completion listener after an error, which
            // then posts a rewind-and-play.
            return false;
        }
    };
}
