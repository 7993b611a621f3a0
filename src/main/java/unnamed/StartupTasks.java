package unnamed;

/**
 * 主界面启动后执行的任务
 */
public class StartupTasks {

    public static void run() {
        // 摇一摇/步数传感器监听
        StepSensorHelper.setSensing(true);
    }
}
