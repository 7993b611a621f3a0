package unnamed;

/**
 * 场景引擎监听：场景加载完成
 */
public interface EngineListener {
    void onLoaded(ActionContext engine);
}
