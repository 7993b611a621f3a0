package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.NetSeverUtils;

import org.json.JSONObject;

/**
 * 互动广告请求: 按广告位 id 向 SDK 服务器取广告 (经 SDK 的 Volley 队列, 请求体带公共头)
 */
public class AdRequester {
    private static final String FUN_NAME = "scenead_core_service";
    private static final String PATH = "api/hdAd/getAd";

    private final Context context;

    public AdRequester(Context context) {
        this.context = context;
    }

    public void request(String adId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject data = new JSONObject();
        try {
            data.put("adId", adId);
        } catch (Exception ignored) {
        }
        NetRequest.requestBuilder(context)
                .Url(NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), FUN_NAME, PATH))
                .Json(data)
                .Success(listener)
                .Fail(errorListener)
                .build()
                .request();
    }
}
