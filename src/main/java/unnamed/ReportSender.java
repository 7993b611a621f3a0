package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 引擎到宿主的回调（AdSoundHost 实现）：声音、震动、跳转、桥接动作和上报
 */
public interface ReportSender {
    void sendMessage(String method, int level, String msg);

    RenderedView createView(String urlOrId, float alpha, int angle);

    void playSound(String url, float volume, boolean loop, boolean isLeft);

    void stopPlayback();

    void vibrate2(long ms);

    void startIntent(Intent intent);

    void loadSound(String url);

    void vibrateShort();

    void onDataLoaded(String urlOrId, String[] sdkExts, String sdkId, String[] sdkCodes, String cls, String meta,
                      String[] clks, String[] exps);

    void onReady();

    void notifyLoaded();

    void onTouchDown(MotionEvent event, int absX, int absY);

    void onTouchMove(MotionEvent event, int absX, int absY);

    void onTouchUp(MotionEvent event, int absX, int absY);

    void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    void onViewEvent(View view, Map args);

    void onNativeEvent(String eventName, int sec, int frames, int mode, Map args);

    void onEventReport(String url, int id, int x, int y, Map clickArgs);

    void onCustomEvent(String eventName, int action, int id, Map args);

    void onPageEvent(String pageId, int action, int sec, int frames, Map envs);

    void openBridgeAction(String action, String[] params);

    RenderedView createBitmap(int width, int height, Bitmap.Config config);

    int REPORT_START = 1;
    int REPORT_PROGRESS = 2;
    int REPORT_PAUSE = 3;
    int REPORT_STOP = 4;

    // 视频播放上报：作为页面事件交给宿主（scene 为页面 id，位置和时长为毫秒）
    default void reportStart(String scene, int sceneType, int duration, Map extend) {
        onPageEvent(scene, REPORT_START, 0, duration, withSceneType(sceneType, extend));
    }

    default void reportProgress(String scene, int sceneType, int position, int duration, Map extend) {
        onPageEvent(scene, REPORT_PROGRESS, position, duration, withSceneType(sceneType, extend));
    }

    default void reportPause(String scene, int sceneType, int position, int duration, Map extend) {
        onPageEvent(scene, REPORT_PAUSE, position, duration, withSceneType(sceneType, extend));
    }

    default void reportStop(String scene, int sceneType, int position, int duration, Map extend) {
        onPageEvent(scene, REPORT_STOP, position, duration, withSceneType(sceneType, extend));
    }

    static Map withSceneType(int sceneType, Map extend) {
        Map map = extend != null ? new HashMap(extend) : new HashMap();
        map.put("scenetype", sceneType);
        return map;
    }
}
