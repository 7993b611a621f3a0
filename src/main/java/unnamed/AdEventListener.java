package unnamed;

import android.view.MotionEvent;
import android.view.View;

import java.util.Map;

/**
 * 调用方接收场景事件的监听（AdSoundHost 转发），按需覆盖
 */
public interface AdEventListener {
    default void sendMessage(String method, int level, String msg) {
    }

    default void stopPlayback() {
    }

    default void onTouchDown(MotionEvent event, int absX, int absY) {
    }

    default void onTouchMove(MotionEvent event, int absX, int absY) {
    }

    default void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    }

    default void onViewEvent(View view, Map args) {
    }

    default void onNativeEvent(String eventName, int sec, int frames, int mode, Map args) {
    }

    default void onEventReport(String url, int id, int x, int y, Map clickArgs) {
    }

    default void onCustomEvent(String eventName, int action, int id, Map args) {
    }

    default void onPageEvent(String pageId, int action, int sec, int frames, Map envs) {
    }
}
