package unnamed;

/**
 * 元素命令接口：Command 标签按元素名把动作发给它
 */
public interface ViewEventListener {
    void handleCommand(String action);

    void setVisibilityFlag(String action);

    void dispatchCommand(String action);

    String getName();
}
