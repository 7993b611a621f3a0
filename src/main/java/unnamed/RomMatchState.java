package unnamed;

/**
 * RomInfoParser 的加载状态
 */
public class RomMatchState {
    public static final int IDLE = 0;
    public static final int READY = 1;
    public static final int LOADING = 2;
    public static final int LOADED = 3;
    public static final int FAILED = 4;
}
