package com.xm.ark.adcore.web.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.QuavafenServerError;

import org.json.JSONObject;

import unnamed.Consumer;
import unnamed.NetResult;

/**
 * 网页任务接口
 */
public class WebViewNetController extends BaseNetController {
    // 服务名与路径: 原 SDK 的接口地址不在本项目中, 此处为本项目自定的名字
    static final String FUN_NAME = "scenead-web-task";
    static final String AWARD_PATH = "award";

    public WebViewNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return FUN_NAME;
    }

    /**
     * 领取浏览任务奖励: 服务器的回答 (成功或业务错误码) 为成功结果, 网络失败为失败结果
     */
    public void requestTaskAward(final Consumer<NetResult<Award>> consumer) {
        requestBuilder()
                .Url(getUrl(AWARD_PATH))
                .Success(response -> {
                    JSONObject data = response.optJSONObject("data");
                    Award award = data == null ? new Award() : JSON.parseObject(data.toString(), Award.class);
                    award.setSuccess(true);
                    consumer.accept(NetResult.success(award));
                })
                .Fail(error -> {
                    if (error instanceof QuavafenServerError) {
                        Award award = new Award();
                        award.setCode(((QuavafenServerError) error).getErrorCode());
                        consumer.accept(NetResult.success(award));
                    } else {
                        consumer.accept(NetResult.fail(error.getMessage()));
                    }
                })
                .build()
                .request();
    }
}
