package unnamed;

/**
 * SDK 网页关闭回调
 */
public interface PageCloseListener {
    void onClose();
}
