package unnamed;

/**
 * 同盾设备指纹: 本应用不带同盾 SDK, 只保存服务器下发的超时
 */
public final class TongDunManager {
    private static volatile long timeout;

    private TongDunManager() {
    }

    public static void setTimeout(long timeoutMillis) {
        timeout = timeoutMillis;
    }
}
