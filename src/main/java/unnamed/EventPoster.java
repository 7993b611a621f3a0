package unnamed;

import android.os.Build;

import com.quavafen.stepaward.business.event.ProgressEvent;
import com.quavafen.stepaward.business.event.StatusEvent;

import org.greenrobot.eventbus.EventBus;

public class EventPoster {
    public static void postFirstEvent() {
        EventBus.getDefault().post(new FirstEvent());
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public static void postSecondEvent() {
        EventBus.getDefault().post(new SecondEvent());
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void postProgressEvent(int eventId) {
        EventBus.getDefault().post(new ProgressEvent(eventId));
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void postStatusEvent(int eventType) {
        EventBus.getDefault().post(new StatusEvent(eventType));
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public static void postThirdEvent() {
        EventBus.getDefault().post(new ThirdEvent());
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }
}
