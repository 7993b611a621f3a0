package unnamed;

/**
 * 场景树中的子元素：分组 ElementGroup 和各个绘制元素
 */
public interface ChildElement extends AnimationTarget {
    void notifyChildren(String property);

    String getName();

    void setActive(float active);

    void setVisibility(float visibility);

    default void startAnimations() {
    }

    default void playAnimations() {
    }

    default void stopAnimations() {
    }

    default void setPositionOffset(float x, float y) {
    }

    default void setExtraPivot(float x, float y) {
    }

    default void setExtraAlpha(float extraAlpha) {
    }

    default void setExtraRotation(float extraRotation) {
    }

    default void setExtraRotationX(float extraRotationX) {
    }

    default void setExtraRotationY(float extraRotationY) {
    }

    default void onSizeChanged(float width, float height) {
    }
}
