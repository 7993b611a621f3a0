package unnamed;

/**
 * 请求结果回调
 */
public interface RequestCallback<T> {

    void onSuccess(T data);

    void onFailure(String msg);
}
