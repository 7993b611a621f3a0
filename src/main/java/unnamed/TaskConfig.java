package unnamed;

/**
 * 网页浏览任务开关: 奖励超限或任务失败后本次运行内不再显示任务控件
 */
public final class TaskConfig {
    private static volatile boolean taskDisabled;

    private TaskConfig() {
    }

    public static boolean isTaskDisabled() {
        return taskDisabled;
    }

    public static void disableTask() {
        taskDisabled = true;
    }
}
