package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;
import com.xm.ark.base.net.NetWorker;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.common.HdAdBean;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONObject;

public class HdAdManager {
    //构造函数私有化
    private HdAdManager(Context context) {
        this.appContext = context.getApplicationContext();
        requester = new AdRequester(appContext);
    }

    private static volatile HdAdManager instance;
    private final AdRequester requester;

    private Context appContext;
    private static final String logTag = StringCipher.decrypt( "GX5nahd1j4I+tYkjFhmYzg==");

    public static HdAdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (HdAdManager.class) {
                if (instance == null) {
                    instance = new HdAdManager(context);
                }
            }
        }
        return instance;
    }

    private void notifyFail(final AdInteractionListener listener, final String msg) {
        if (listener == null) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                listener.onFail(msg);
            }
        });
    }

    /**
     * GET 请求给定的 url
     *
     * @param url 完整地址
     */
    public void fetchUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RequestQueue queue = NetWorker.getRequestQueue(appContext);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, new JSONObject(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                StringCipher.decrypt( "GX5nahd1j4I+tYkjFhmYzg==");
                StringCipher.decrypt( "ijahYUrYm8Ke5bRbu+WeP7zjneNi65/QtVcTZbVMwwv18ux6sjOTVWRLQQB8JZhI");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                StringCipher.decrypt( "GX5nahd1j4I+tYkjFhmYzg==");
                String msg = StringCipher.decrypt( "ijahYUrYm8Ke5bRbu+WeP7zjneNi65/QtVcTZbVMwwto3KQs2sP6fdA/Nqvm+Ltd") + error.getMessage();
            }
        });
        queue.add(request);
    }

    public void loadAd(final String adId, final AdInteractionListener callback) {
        requester.request(adId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                HdAdBean bean = JSON.parseObject(response.optString(StringCipher.decrypt( "T4CWL+n0dc09mkLziSq0Bncs8jLkCn+v1bOMJwLg2gY=")), HdAdBean.class);
                if (bean == null) {
                    notifyFail(callback, StringCipher.decrypt( "oE0ibJ34cbhH6LY9Ey5dMWShYICJZ2PsYb07WE0B7nw0thZjT5mmgz7Q+NEZz/SS"));
                    return;
                }
                if (TextUtils.isEmpty(bean.getJumpProtocol())) {
                    notifyFail(callback, StringCipher.decrypt( "oE0ibJ34cbhH6LY9Ey5dMQg78toH2EULTP1l65YEvPP+cq3eGUetkJw2p+lw5kSM"));
                    return;
                }
                if (callback != null) {
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            HdAdData hdAdData = new HdAdData(bean, callback);
                            callback.onAdLoaded(hdAdData);
                        }
                    });
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                notifyFail(callback, error.getMessage());
            }
        });
    }
}
