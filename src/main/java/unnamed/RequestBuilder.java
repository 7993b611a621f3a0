package unnamed;

import com.obraren.tool.network.core.RequestDispatcher;
import com.obraren.tool.network.response.IResponse;

/**
 * 组装请求参数并交给 RequestDispatcher 发送
 */
public class RequestBuilder {

    private final RequestInfo info;

    public RequestBuilder(int method, String url) {
        info = new RequestInfo(method, url);
    }

    public RequestBuilder addParam(String key, Object value) {
        info.getParams().put(key, value);
        return this;
    }

    /**
     * 发送请求，结果回调到 callback
     */
    public <T> RequestCall execute(IResponse<T> callback) {
        return RequestDispatcher.getInstance().execute(info, callback);
    }
}
