package com.xm.ark.base.net;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;

/**
 * JSON 请求: 解开 gzip 响应, 按成功码区分业务错误
 */
public class QuavafenJsonObjectGzipRequest extends JsonRequest<JSONObject> {
    private final String responseEncoding;
    private final int successCode;

    public QuavafenJsonObjectGzipRequest(int method, String url, JSONObject requestData, String responseEncoding,
                                         Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                                         int successCode) {
        super(method, url, requestData == null ? null : requestData.toString(), listener, errorListener);
        this.responseEncoding = responseEncoding;
        this.successCode = successCode;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            byte[] data = response.data;
            boolean gzipped = data.length > 2 && (data[0] & 0xff) == 0x1f && (data[1] & 0xff) == 0x8b;
            if (gzipped && "gzip".equalsIgnoreCase(responseEncoding)) {
                data = unzip(data);
            }
            JSONObject json = new JSONObject(new String(data, HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
            JSONObject result = json.optJSONObject("result");
            if (result != null && result.has("status") && result.optInt("status") != successCode) {
                return Response.error(new QuavafenServerError(result.optInt("status"), result.optString("msg")));
            }
            return Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    private static byte[] unzip(byte[] data) throws Exception {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
