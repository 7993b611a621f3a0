package unnamed;

/**
 * 可触摸控件（按钮、滑块），RootView 按顺序分发触摸
 */
public interface TouchListener {
    boolean hitTest(float x, float y);

    void onDragStart(float x, float y);

    void onDragEnd(float x, float y);

    void onDown(float x, float y);

    void onUp(float x, float y);

    boolean isInvisible();

    void onClick();

    void onDoubleClick();
}
