/*
 * Hosts an ad view for a rendering engine. It builds a WebViewManager and a Renderer and hands
 * itself to both as their callback. It forwards touch, scroll, view, native, page, custom and
 * report events to whichever AdEventListener was last passed to getOrCreateView. It also owns a
 * lazily created SoundPool with a URL-to-sample map, and an AdBridge built on the first bridge
 * action. pause, onResume and destroy drive the lifecycle, and the shared resumed and muted flags
 * control sound resumption, bridge resume and playback. Many calls catch any Throwable and
 * continue silently.
 */
package com.zk.adengine.lk_sdkwrapper;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdBridge;
import unnamed.AdEventListener;
import unnamed.RenderedView;
import unnamed.Renderer;
import unnamed.ReportSender;
import unnamed.WebViewManager;

@TargetApi(16)
public class AdSoundHost implements ReportSender {
    private Context context;
    protected Renderer renderer;//渲染管理
    private WebViewManager webViewManager;
    private SoundPool soundPool;
    /**
     * Maps each sound URL to the sample ID that SoundPool.load returned; it is created with the
     * pool on the first loadSound and cleared in destroy.
     */
    private HashMap<String, Integer> soundIds;
    /**
     * Created by the first openBridgeAction and then reused; pause and destroy call its onPause,
     * and onResume calls its onResume.
     */
    private AdBridge bridge;
    /**
     * Cached by getOrCreateView, so repeated calls return the same view until destroy drops it.
     */
    private View view;
    /**
     * The last listener given to getOrCreateView; every forwarding method does nothing while it is
     * null.
     */
    private AdEventListener listener;
    /**
     * True from onResume until pause, and passed to the bridge with each action.
     */
    private boolean resumed;
    /**
     * While true, playSound returns at once and a pending load finishes without starting playback.
     */
    private boolean muted = false;
    /**
     * ID of the last stream started by playSound; 0 means there is nothing to stop, which is also
     * what SoundPool.play returns when it fails.
     */
    private int streamId;
    /**
     * Set by computeScreenSize to the longer display side in pixels; screenHeight gets the shorter
     * side.
     */
    public int screenWidth;
    public int screenHeight;

    /**
     * needPreload goes straight to the WebViewManager; the renderer is sized, set to mode 0 and
     * given this host as its callback.
     */
    public AdSoundHost(Context context, int needPreload, int width, int height) {
        this.context = context;
        webViewManager = new WebViewManager(context, this);
        webViewManager.setPreload(needPreload);

        //渲染初始化
        renderer = new Renderer();
        // A zero in either size makes the renderer use the display size, with the shorter side as
        // width and the longer as height, so a 2400x1080 screen gives setSize(1080, 2400).
        if (width == 0 || height == 0) {
            computeScreenSize();
            width = screenHeight;
            height = screenWidth;
        }
        renderer.setSize(width, height);
        renderer.setMode(0);
        renderer.setHost(this);
    }

    /**
     * Pauses an existing bridge; both pause and destroy use it.
     */
    private void dispatchBridgeEvent() {
        if (bridge != null)
            bridge.onPause();
    }

    /**
     * Starts from DisplayMetrics, then overrides the size by reflection, with
     * getRawWidth/getRawHeight on API 15 and 16 or getRealSize on API 17 and above; a failed
     * lookup keeps the earlier values.
     */
    private void computeScreenSize() {
        // Without a context both screen fields stay 0.
        if (context == null)
            return;
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 15 && sdkVersion < 17) {
            try {
                width = ((Integer) Display.class
                        .getMethod("getRawWidth")
                        .invoke(display));
                height = ((Integer) Display.class
                        .getMethod("getRawHeight")
                        .invoke(display));
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        if (Build.VERSION.SDK_INT >= 17) {
            try {
                Point realSize = new Point();
                Display.class.getMethod("getRealSize", Point.class)
                        .invoke(display, realSize);
                width = realSize.x;
                height = realSize.y;
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }

        // Swaps so that width always holds the longer side, so portrait 1080x2400 is stored as
        // 2400x1080.
        if (width <= height) {
            int a = width;
            width = height;
            height = a;
        }

        screenHeight = height;
        screenWidth = width;

    }

    private void notifyResumed() {
        if (resumed) {
            if (bridge != null)
                bridge.onResume();
        }
    }

    @Override
    public void sendMessage(String method, int level, String msg) {
        if (method == null)
            return;
        try {
            if (listener != null) {
                listener.sendMessage(method, level, msg);
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public RenderedView createView(String urlOrId, float alpha, int angle) {
        if (renderer != null) {
            return renderer.createView(urlOrId, alpha, angle);
        } else {
            return null;
        }
    }

    /**
     * The muted flag, the web view's mute state and its mute_external parameter ("1" or "0")
     * change only while webViewManager exists. Muting also auto-pauses the pool's streams, while
     * unmuting resumes nothing until the next onResume.
     */
    public void setMuted(boolean muted) {
        try {
            if (webViewManager != null) {
                this.muted = muted;
                webViewManager.setMuted(muted);
                webViewManager.setParam("mute_external", muted ? "1" : "0");
            }
            if (muted) {
                if (soundPool != null) {
                    soundPool.autoPause();
                }
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void playSound(String url, float volume, boolean loop, boolean isLeft) {
        try {
            if (muted) {
                return;
            }
            if (! isLeft) {
                if (streamId != 0) {
                    soundPool.stop(streamId);
                    streamId = 0;
                }
            }
            int loopflag = 0;
            if (loop)
                loopflag = -1;
            // An unknown URL is loaded first. SoundPool loads asynchronously, so playback moves to
            // the load-complete callback and this call returns.
            Integer soundId = soundIds != null ? soundIds.get(url) : null;
            if (soundId == null) {
                loadSound(url);
                soundId = soundIds.get(url);
                final int pendingId = soundId;
                final int pendingLoop = loopflag;
                // The pool holds one load listener, so each new load replaces it. The callback
                // plays only the sample it is waiting for, only on status 0 (success) and only if
                // the host is still not muted.
                soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                        if (sampleId == pendingId && status == 0 && !muted) {
                            streamId = pool.play(sampleId, volume, volume, 0, pendingLoop, 1);
                        }
                    }
                });
                return;
            }
            // For an already loaded sample it plays at once, with equal left and right volume,
            // priority 0 and rate 1.
            streamId = soundPool.play(soundId, volume, volume, 0, loopflag, 1);
        } catch (Throwable e) {
        }
    }

    @Override
    public void stopPlayback() {
        if (listener != null) {
            listener.stopPlayback();
        }
    }

    @Override
    public void vibrate2(long ms) {
        try {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(ms);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startIntent(Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
        }
    }

    @Override
    public void loadSound(String url) {
        try {
            if (soundIds == null) {
                soundIds = new HashMap<String, Integer>();
            }
            if (soundPool == null) {
                soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
            }
            soundIds.put(url, soundPool.load(url, 1));
        } catch (Throwable e) {
        }
    }

    @Override
    public void vibrateShort() {
        // Delegates to the renderer with a fixed 300 ms.
        renderer.vibrate(300L);
    }

    @Override
    public void onDataLoaded(String urlOrId, String[] sdk_exts,
                             String sdkId, String[] sdkCodes, String cls, String meta,
                             String[] clks, String[] exps) {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void notifyLoaded() {
        if (renderer == null) {
            return;
        }
        renderer.notifyLoaded();
    }

    /**
     * It releases the web view, renderer and sound resources first, then pauses and destroys the
     * bridge and drops the cached view. The bridge and listener fields are kept. One try block
     * covers every step, so an exception skips all the steps after it.
     */
    public void destroy() {
        try {
            webViewManager.destroy();
            if (renderer != null) {
                renderer.release();
                renderer = null;
            }
            if (soundPool != null) {
                soundPool.release();
                soundPool = null;
            }
            if (soundIds != null) {
                soundIds.clear();
                soundIds = null;
            }

            dispatchBridgeEvent();
            if (bridge != null) {
                bridge.destroy();
            }
            view = null;
        } catch (Throwable e) {
        }
    }

    /**
     * resumed is set before notifyResumed so that the bridge resume runs; pool streams restart
     * only when not muted.
     */
    public void onResume() {
        try {
            resumed = true;
            webViewManager.onResume();
            if (soundPool != null && !muted) {
                soundPool.autoResume();
            }
            notifyResumed();
        } catch (Throwable e) {
        }
    }

    @Override
    public void onTouchDown(MotionEvent event, int absX, int absY) {
        if (listener != null) {
            listener.onTouchDown(event, absX, absY);
        }
    }

    @Override
    public void onTouchMove(MotionEvent event, int absX, int absY) {
        if (listener != null) {
            listener.onTouchMove(event, absX, absY);
        }
    }

    @Override
    public void onTouchUp(MotionEvent event, int absX, int absY) {

    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (listener != null) {
            listener.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    /**
     * Synchronized so that concurrent callers get one shared view. The listener is replaced on
     * every call, while urlOrId is ignored once the view exists.
     */
    public synchronized View getOrCreateView(String urlOrId, AdEventListener listener) {
        this.listener = listener;
        if (view == null) {
            view = webViewManager.createView(urlOrId, listener);
        }
        return view;
    }

    @Override
    public void onViewEvent(View view, Map args) {
        if (listener != null) {
            listener.onViewEvent(view, args);
        }
    }

    @Override
    public void onNativeEvent(String eventName, int sec, int frames, int mode, Map args) {
        if (listener != null) {
            listener.onNativeEvent(eventName, sec, frames, mode, args);
        }
    }

    @Override
    public void onEventReport(String url, int id, int x, int y, Map clickArgs) {
        if (listener != null) {
            listener.onEventReport(url, id, x, y, clickArgs);
        }
    }

    @Override
    public void onCustomEvent(String eventName, int action, int id, Map args) {
        if (listener != null) {
            listener.onCustomEvent(eventName, action, id, args);
        }
    }

    @Override
    public void onPageEvent(String pageId, int action, int sec, int frames, Map envs) {
        if (listener != null) {
            listener.onPageEvent(pageId, action, sec, frames, envs);
        }
    }

    public WebViewManager getWebViewManager() {
        return webViewManager;
    }

    @Override
    public void openBridgeAction(String action, String[] params) {
        try {
            if (bridge == null) {
                bridge = new AdBridge(context, webViewManager);
            }
            bridge.handleAction(action, params, resumed);
        } catch (Throwable e) {
        }
    }

    /**
     * Mirrors onResume: it clears resumed, then pauses the web view, the pool's streams and the
     * bridge.
     */
    public void pause() {
        try {
            resumed = false;
            webViewManager.onPause();
            if (soundPool != null) {
                soundPool.autoPause();
            }
            dispatchBridgeEvent();
        } catch (Throwable e) {
            // ignore
        }
    }

    @Override
    public RenderedView createBitmap(int width, int height, Bitmap.Config config) {
        if (renderer != null) {
            return renderer.createBitmap(width, height, config);
        } else {
            return null;
        }
    }

}
