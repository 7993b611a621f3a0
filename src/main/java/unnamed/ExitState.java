package unnamed;

/**
 * 应用退出状态: 退出后插拔电源时才打开充电壁纸页
 */
public class ExitState {
    public static boolean exiting;
}
