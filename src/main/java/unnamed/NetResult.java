package unnamed;

/**
 * 网络请求结果: 成功时带数据, 失败时只有原因
 */
public class NetResult<T> {
    private final T data;
    private final boolean success;
    private final String error;

    private NetResult(T data, boolean success, String error) {
        this.data = data;
        this.success = success;
        this.error = error;
    }

    public static <T> NetResult<T> success(T data) {
        return new NetResult<>(data, true, null);
    }

    public static <T> NetResult<T> fail(String error) {
        return new NetResult<>(null, false, error);
    }

    /** 成功交给 onSuccess, 失败执行 onFail */
    public void handle(Consumer<T> onSuccess, Runnable onFail) {
        if (success) {
            if (onSuccess != null) {
                onSuccess.accept(data);
            }
        } else if (onFail != null) {
            onFail.run();
        }
    }
}
