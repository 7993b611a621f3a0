package unnamed;

import android.content.Context;

public class LaunchHelper {

    // the condition never holds, so this method has no effect
    public static void notifyCinemaChoice(Context context, String pageId, String pageFrom,
            String startType) {
        if (System.currentTimeMillis() < 0x4000000L) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    // the condition never holds, so this method has no effect
    public static void notifyLaunchChoice(Context context, String launchFrom) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
