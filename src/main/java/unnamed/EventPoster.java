package unnamed;

import android.os.Build;

public class EventPoster {
    public static void postFirstEvent() {
        org.greenrobot.eventbus.oO0O0oo0.oO0O0oo0().oO0oO0O(new FirstEvent());
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public static void postSecondEvent() {
        org.greenrobot.eventbus.oO0O0oo0.oO0O0oo0().oO0oO0O(new SecondEvent());
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void postProgressEvent(int eventId) {
        org.greenrobot.eventbus.oO0O0oo0.oO0O0oo0().oO0oO0O(new ProgressEvent(eventId));
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void postStatusEvent(int eventType) {
        org.greenrobot.eventbus.oO0O0oo0.oO0O0oo0().oO0oO0O(new StatusEvent(eventType));
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public static void postThirdEvent() {
        org.greenrobot.eventbus.oO0O0oo0.oO0O0oo0().oO0oO0O(new ThirdEvent());
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }
}
