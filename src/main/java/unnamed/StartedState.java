package unnamed;

/**
 * 是否已有 Activity 启动过（ActivityLifecycleHandler 置位）
 */
public class StartedState {

    private static volatile boolean started;

    public static void setStarted(boolean value) {
        started = value;
    }

    public static boolean isStarted() {
        return started;
    }
}
