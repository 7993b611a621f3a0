package unnamed;

/**
 * 设置模式选择回调: 1 桌面, 2 锁屏, 3 全部
 */
public interface ModeSelectCallback {
    void setMode(int mode, boolean fromUser);
}
