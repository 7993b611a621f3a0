package unnamed;

/**
 * 当前场景的共享状态：声音由宿主播放，资源目录为场景所在目录（ActionContext 加载场景时填写）
 */
public class GlobalState {
    public static ReportSender soundManager;
    public static String resourceDir = "";
}
