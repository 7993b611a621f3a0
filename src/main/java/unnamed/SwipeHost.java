package unnamed;

/**
 * 侧滑菜单条目的宿主, 由 {@link ItemSwipeHandler#bindViews} 绑定
 */
public interface SwipeHost {
}
