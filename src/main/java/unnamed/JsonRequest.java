package unnamed;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.Utils;
import com.obraren.tool.network.NetworkUrls;
import com.xm.ark.base.net.NetWorker;

import org.json.JSONObject;

/**
 * GET 一段 JSON（地址为 null 时取接口主机），整段回复交给回调
 */
public class JsonRequest {

    public void execute(String url, RequestCallback<JSONObject> callback) {
        NetWorker.getRequestQueue(Utils.getApp()).add(new JsonObjectRequest(Request.Method.GET,
                NetworkUrls.buildUrl(url), null, callback::onSuccess, error -> callback.onFailure(String.valueOf(error))));
    }
}
