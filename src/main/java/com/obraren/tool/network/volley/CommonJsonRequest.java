package com.obraren.tool.network.volley;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.Utils;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.HeaderProvider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用JsonObject请求封装
 */
public class CommonJsonRequest extends JsonObjectRequest {

    private final HashMap<String, String> headers;

    private String url;
    private JSONObject body;

    public CommonJsonRequest(int method, String url, JSONObject jsonRequest,
                             HashMap<String, String> headers,
                             Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.headers = headers;
        this.url = url;
        this.body = jsonRequest;
        applyRetryPolicy();
    }

    private void applyRetryPolicy() {
        final DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(
                10000,
                0,
                0.0F);
        setRetryPolicy(defaultRetryPolicy);
    }

    @Override
    public void cancel() {
        super.cancel();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
        String.format(StringCipher.decrypt("aLXoOQcL12FQTCSX5yc+kkweVXVTTqOcIlrzEHDkK0fYZBPKiERhZLM/LC3RXJdqQrQIWvzDd5en7OGsbwCkPiXylkHS5MjzdmFHCVL+F3E="),
                url, headers, error.toString());
        StringCipher.decrypt("lj7tpMSVy8MnF4K3mvo1BQ==");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        StringCipher.decrypt("lj7tpMSVy8MnF4K3mvo1BQ==");
        String urlMessage = StringCipher.decrypt("ywhhFa133mR+9GyHmFGRaA==") + url;
        if (body != null) {
            StringCipher.decrypt("lj7tpMSVy8MnF4K3mvo1BQ==");
            String bodyMessage = StringCipher.decrypt("OQcXvekNrQC4Z4hBlx2FZA==") + body.toString();
        }
        StringCipher.decrypt("lj7tpMSVy8MnF4K3mvo1BQ==");
        String responseMessage = StringCipher.decrypt("9n6ZWQhruN8U8mdD6XSV/g==") + response.toString();
        if (response.optBoolean(StringCipher.decrypt("AvajF8UHsUYg5eTNSeISBg=="))) {
            super.deliverResponse(response);
        } else {
            // 业务失败时转换为服务端错误回调
            int code = response.optInt(StringCipher.decrypt("zG7VrptCsBiKnW+1lRlgXQ=="));
            int errorCode = response.optInt(StringCipher.decrypt("LOvOE1HNeiFKKoiWfbOTKg=="));
            String toastMsg = response.optString(StringCipher.decrypt("EErdMks1xhY8QFT6lDu11w=="));
            CommonServerError serverError = new CommonServerError(response.toString());
            serverError.setCode(code);
            serverError.setErrorCode(errorCode != 0 ? errorCode : code);
            serverError.setToastMsg(toastMsg);
            deliverError(serverError);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        JSONObject headerObject = HeaderProvider.getHeaderObject(Utils.getApp());
        if (headerObject == null) {
            deliverError(new VolleyError(StringCipher.decrypt("TxH3MUAqv+B409E8QldZSkVi+kcerg+3E1lLKFmLhYs=")));
            cancel();
            HashMap<String, String> h = new HashMap<>();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return h;
        }
        if (headers != null && headers.size() > 0) {
            Iterator<String> itr = headers.keySet().iterator();
            while (itr.hasNext()) {
                String key = itr.next();
                try {
                    headerObject.put(key, headers.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        HashMap<String, String> h = new HashMap<>();
        final String headerString = headerObject.toString();
        StringCipher.decrypt("lj7tpMSVy8MnF4K3mvo1BQ==");
        String headerMessage = StringCipher.decrypt("yKNVJ5+RY9IE5lMMWMccgClC4wVjMf02C7f97bJmZzY=") + headerString;
        h.put(StringCipher.decrypt("6LwmEgnyDo4C5J9+5DW2Pg=="), headerString);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return h;
    }

}
