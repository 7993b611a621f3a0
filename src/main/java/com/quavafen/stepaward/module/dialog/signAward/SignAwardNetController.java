package com.quavafen.stepaward.module.dialog.signAward;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONObject;

public class SignAwardNetController extends BaseNetController {

    protected SignAwardNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
		String funName = StringCipher.decrypt("D6xMNyvIrlMw79iPdTSPlS4ycihZKd7azSK/+AHXDq8=");
		for (int i = 0; i < 10; i++) {
		}
		return funName;
    }

   /**
     * 请求签到奖励信息
     */
    void requestSignAward(int awardDay, Response.Listener<JSONObject> listener,
                                 Response.ErrorListener errorListener) {

        String url = getUrl(StringCipher.decrypt("AFokzd70yYl5N6hshWOj7pNvfFBBkle4vv+MJVE6d0o=")
				+ StringCipher.decrypt("wVHYllszsEKWHW2EXKV8Wf0s1tFFG6XCSyqHugNN5sI=") + awardDay);

        try {
            JSONObject params = new JSONObject();
            
            requestBuilder().Url(url)
                    .Json(params)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.GET)
                    .build()
                    .request();

        } catch (Exception e) {
            e.printStackTrace();
        }
		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
    }

    /**
     * 翻倍金币
     */
    void requestDoubleAward(Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {

        String url = getUrl(StringCipher.decrypt("FAbmRkJwYxVDdWTHp0pi51WHBQKO1mj5MZda6I3JdG8="));

        try {
            JSONObject params = new JSONObject();

            requestBuilder().Url(url)
                    .Json(params)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();

        } catch (Exception e) {
            e.printStackTrace();
        }
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
    }
}
