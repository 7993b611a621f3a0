package com.xm.ark.statistics.cache.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.QuavafenJsonObjectGzipRequest;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONObject;

public final class StatCacheRequest extends NetRequest{

	private final Response.Listener<JSONObject> internalListener;
	private final Response.Listener<JSONObject> successListener;

	private JSONObject cachedJson;

	protected StatCacheRequest(StatCacheRequestBuilder builder) {
		super(builder.requestBuilder);
		this.successListener = builder.successListener;
		this.internalListener = builder.internalListener;

		this.mListener = new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				if (internalListener != null){
					internalListener.onResponse(cachedJson);
				}
				if (StatCacheRequest.this.successListener != null){
					StatCacheRequest.this.successListener.onResponse(response);
				}
			}
		};
	}

	@Override
	protected JSONObject transformJson() {
		this.cachedJson = super.transformJson();
		return this.cachedJson;
	}

	@Override
	protected Request<?> createRequest(String responseEncoding, JSONObject requestData) {
		QuavafenJsonObjectGzipRequest request = new QuavafenJsonObjectGzipRequest(mMethod, mRequestUrl, requestData, responseEncoding,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// request summary text is built but not output
						StringCipher.decrypt("JjJsAkm4zkaQNh0cszCBRt1gM4sBWGb468oOft/yFoI=");
						StringCipher.decrypt("Rds4kitlyQa0lPEZVxU3ru+DmgP/R69VghO7grktUFw=");
						StringCipher.decrypt("JjJsAkm4zkaQNh0cszCBRt1gM4sBWGb468oOft/yFoI=");
						StringCipher.decrypt("gK7lGChH1ErbJXlUDxmIDg==");
						StringCipher.decrypt("JjJsAkm4zkaQNh0cszCBRt1gM4sBWGb468oOft/yFoI=");
						String methodText = StringCipher.decrypt("OpnhB+IJY3Lnfu3B0TihuA==") + mMethod;
						StringCipher.decrypt("JjJsAkm4zkaQNh0cszCBRt1gM4sBWGb468oOft/yFoI=");
						String urlText = StringCipher.decrypt("q7EsWoUbiB6T1SLSd8ONEQ==") + mRequestUrl;
						StringCipher.decrypt("JjJsAkm4zkaQNh0cszCBRt1gM4sBWGb468oOft/yFoI=");
						String dataText = StringCipher.decrypt("f8IpZbHVka+0nKX+19QrqQ==") + (mRequestData != null ? mRequestData.toString() : "");
						StringCipher.decrypt("JjJsAkm4zkaQNh0cszCBRt1gM4sBWGb468oOft/yFoI=");
						String encodingText = StringCipher.decrypt("Pp53VEMEXUNL8c/+LUxWrg==") + responseEncoding;
						StringCipher.decrypt("JjJsAkm4zkaQNh0cszCBRt1gM4sBWGb468oOft/yFoI=");
						String responseText = StringCipher.decrypt("jh/EjHvOuHyYPqMGUDpWuw==") + (response != null ? response.toString() : "");
						StringCipher.decrypt("JjJsAkm4zkaQNh0cszCBRt1gM4sBWGb468oOft/yFoI=");
						StringCipher.decrypt("Rds4kitlyQa0lPEZVxU3ru+DmgP/R69VghO7grktUFw=");
						if (mListener != null) {
							mListener.onResponse(response);
						}
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// request summary text is built but not output
						StringCipher.decrypt("JjJsAkm4zkaQNh0cszCBRt1gM4sBWGb468oOft/yFoI=");
						StringCipher.decrypt("Rds4kitlyQa0lPEZVxU3ru+DmgP/R69VghO7grktUFw=");
						StringCipher.decrypt("JjJsAkm4zkaQNh0cszCBRt1gM4sBWGb468oOft/yFoI=");
						StringCipher.decrypt("gK7lGChH1ErbJXlUDxmIDg==");
						StringCipher.decrypt("JjJsAkm4zkaQNh0cszCBRt1gM4sBWGb468oOft/yFoI=");
						String methodText = StringCipher.decrypt("OpnhB+IJY3Lnfu3B0TihuA==") + mMethod;
						StringCipher.decrypt("JjJsAkm4zkaQNh0cszCBRt1gM4sBWGb468oOft/yFoI=");
						String urlText = StringCipher.decrypt("q7EsWoUbiB6T1SLSd8ONEQ==") + mRequestUrl;
						StringCipher.decrypt("JjJsAkm4zkaQNh0cszCBRt1gM4sBWGb468oOft/yFoI=");
						String dataText = StringCipher.decrypt("f8IpZbHVka+0nKX+19QrqQ==") + (mRequestData != null ? mRequestData.toString() : "");
						StringCipher.decrypt("JjJsAkm4zkaQNh0cszCBRt1gM4sBWGb468oOft/yFoI=");
						String encodingText = StringCipher.decrypt("Pp53VEMEXUNL8c/+LUxWrg==") + responseEncoding;
						StringCipher.decrypt("JjJsAkm4zkaQNh0cszCBRt1gM4sBWGb468oOft/yFoI=");
						String errorText = StringCipher.decrypt("jh/EjHvOuHyYPqMGUDpWuw==") + (error != null ? error.getMessage() : "");
						StringCipher.decrypt("JjJsAkm4zkaQNh0cszCBRt1gM4sBWGb468oOft/yFoI=");
						StringCipher.decrypt("Rds4kitlyQa0lPEZVxU3ru+DmgP/R69VghO7grktUFw=");
						if (mErrorListener != null) {
							mErrorListener.onErrorResponse(error);
						}
					}
				}, mSuccessCode);
		//超时
		if (mDefaultRetryPolicy != null) {
			request.setRetryPolicy(mDefaultRetryPolicy);
		} else {
			request.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0f));
		}

		// request summary text is built but not output
		StringCipher.decrypt("JjJsAkm4zkaQNh0cszCBRt1gM4sBWGb468oOft/yFoI=");
		StringCipher.decrypt("Rds4kitlyQa0lPEZVxU3ru+DmgP/R69VghO7grktUFw=");
		StringCipher.decrypt("JjJsAkm4zkaQNh0cszCBRt1gM4sBWGb468oOft/yFoI=");
		StringCipher.decrypt("czvHwtvQ9FXQqGnQndArFQ==");
		StringCipher.decrypt("JjJsAkm4zkaQNh0cszCBRt1gM4sBWGb468oOft/yFoI=");
		String methodText = StringCipher.decrypt("OpnhB+IJY3Lnfu3B0TihuA==") + mMethod;
		StringCipher.decrypt("JjJsAkm4zkaQNh0cszCBRt1gM4sBWGb468oOft/yFoI=");
		String urlText = StringCipher.decrypt("q7EsWoUbiB6T1SLSd8ONEQ==") + mRequestUrl;

		if (mRequestArray != null) {
			//jsonarray请求
			StringCipher.decrypt("JjJsAkm4zkaQNh0cszCBRt1gM4sBWGb468oOft/yFoI=");
			String arrayText = StringCipher.decrypt("DOZ7WTrmL1daqfiVWR/3Rw==") + mRequestArray.toString();
		} else {
			StringCipher.decrypt("JjJsAkm4zkaQNh0cszCBRt1gM4sBWGb468oOft/yFoI=");
			String dataText = StringCipher.decrypt("f8IpZbHVka+0nKX+19QrqQ==") + (mRequestData != null ? mRequestData.toString() : "");
		}
		StringCipher.decrypt("JjJsAkm4zkaQNh0cszCBRt1gM4sBWGb468oOft/yFoI=");
		String encodingText = StringCipher.decrypt("Pp53VEMEXUNL8c/+LUxWrg==") + responseEncoding;
		StringCipher.decrypt("JjJsAkm4zkaQNh0cszCBRt1gM4sBWGb468oOft/yFoI=");
		StringCipher.decrypt("Rds4kitlyQa0lPEZVxU3ru+DmgP/R69VghO7grktUFw=");

		return request;
	}

	public static class StatCacheRequestBuilder{
		private final NetRequestBuilder requestBuilder;
		private Response.Listener<JSONObject> successListener;
		private Response.Listener<JSONObject> internalListener;

		public StatCacheRequestBuilder(Context context) {
			this.requestBuilder = NetRequest.requestBuilder(context);
		}

		public StatCacheRequest build() {
			return new StatCacheRequest(this);
		}

		public StatCacheRequestBuilder setJson(JSONObject json){
			this.requestBuilder.Json(json);
			return this;
		}

		public StatCacheRequestBuilder setErrorListener(final Response.ErrorListener listener){
			this.requestBuilder.Fail(listener);
			return this;
		}

		public StatCacheRequestBuilder setUrl(String url){
			this.requestBuilder.Url(url);
			return this;
		}

		public StatCacheRequestBuilder setSuccessListener(Response.Listener<JSONObject> successListener) {
			this.successListener = successListener;
			return this;
		}

		StatCacheRequestBuilder setInternalListener(Response.Listener<JSONObject> internalListener) {
			this.internalListener = internalListener;
			return this;
		}

		public StatCacheRequestBuilder setMethod(int method) {
			this.requestBuilder.Method(method);
			return this;
		}
	}

}
