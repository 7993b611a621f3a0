package unnamed;

/**
 * 动画作用对象（AlphaAnimationParser 使用）
 */
public interface AnimationTarget {
    void setExtraAlpha(float extraAlpha);

    ActionContext getEngineUtil();
}
