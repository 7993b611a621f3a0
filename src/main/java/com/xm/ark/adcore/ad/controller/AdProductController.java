package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.ConfigLoadCallback;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.QuavafenServerError;

import org.json.JSONObject;

import java.util.List;

/**
 * 广告位配置接口: 按广告位请求分层配置, 以及产品广告 id 到广告位的映射
 */
public class AdProductController extends BaseNetController {
    private static volatile AdProductController instance;

    private AdProductController(Context context) {
        super(context);
    }

    public static AdProductController getInstance(Context context) {
        if (instance == null) {
            synchronized (AdProductController.class) {
                if (instance == null) {
                    instance = new AdProductController(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected String getFunName() {
        return "scenead_core_service";
    }

    /** 请求广告位配置; 结果存入配置缓存后回调 (callback 可为空, 只刷新缓存) */
    public void requestAd(String productId, String adPosId, String sessionId, ConfigLoadCallback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("productId", productId);
            body.put("adPosId", adPosId);
            body.put("sessionId", sessionId);
        } catch (Exception ignored) {
        }
        requestBuilder()
                .Url(getUrl("api/ad/position/config"))
                .Json(body)
                .Method(Request.Method.POST)
                .Success(response -> {
                    PositionConfigBean bean = null;
                    try {
                        JSONObject data = response.optJSONObject("data");
                        bean = data == null ? null : JSON.parseObject(data.toString(), PositionConfigBean.class);
                    } catch (Exception ignored) {
                    }
                    if (bean == null) {
                        if (callback != null) {
                            callback.onConfigFailed(-1, "empty position config");
                        }
                        return;
                    }
                    AdConfigCache.savePositionConfig(adPosId, bean);
                    if (callback != null) {
                        callback.onConfigLoaded(bean);
                    }
                })
                .Fail(error -> {
                    if (callback != null) {
                        callback.onConfigFailed(codeOf(error), error.getMessage());
                    }
                })
                .build()
                .request();
    }

    public void requestProductIdMapping(ICommonRequestListener<List<AdProdID2PosAdIDBean>> listener) {
        requestBuilder()
                .Url(getUrl("api/ad/product/mapping"))
                .Json(new JSONObject())
                .Method(Request.Method.POST)
                .Success(response -> {
                    try {
                        listener.onSuccess(JSON.parseArray(String.valueOf(response.optJSONArray("data")), AdProdID2PosAdIDBean.class));
                    } catch (Exception e) {
                        listener.onFail(e.getMessage());
                    }
                })
                .Fail(error -> listener.onFail(error.getMessage()))
                .build()
                .request();
    }

    static int codeOf(VolleyError error) {
        return error instanceof QuavafenServerError ? ((QuavafenServerError) error).getErrorCode() : -1;
    }
}
