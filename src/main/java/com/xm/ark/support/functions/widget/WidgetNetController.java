package com.xm.ark.support.functions.widget;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONObject;

class WidgetNetController extends BaseNetController {

    private final String className = getClass().getSimpleName();

    WidgetNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringCipher.decrypt("CW8rqdCQFzJYVJHXqiV4hK0WvXLl7AOhgZJ/uWkn/pI=");
    }

    void requestWidgetConfig(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        String url = getUrl(StringCipher.decrypt("VHXTXMjWcmrIDe1Egt53aCWjEc+gD3XZ6A5Y74eM5vh3YvZzpJ9JFgRnTVsC3Xo3"));
        try {
            requestBuilder()
                    .Url(url)
                    .Json(new JSONObject())
                    .Success(success)
                    .Fail(error)
                    .Method(Request.Method.GET)
                    .build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
