package com.obraren.tool.network.volley;

import android.os.Build;
import android.util.Pair;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.obraren.step_obraren.StringCipher;

public class ErrorMapper {

    public static Pair<String, String> mapError(VolleyError error) {
        String code = "";
        String msg = "";
        if (error instanceof CommonServerError) {
            code = "" + ((CommonServerError) error).getCode();
            msg = error.getMessage();
        } else if (error instanceof TimeoutError) {
            code = StringCipher.decrypt("heI03Qwm4/CnPKwJ1ZDCiw==");
            msg = StringCipher.decrypt("TKlP+zMpf2muMxJ5N+ICvVqxgCpe9WvWFga2HMDMo18hATC2ZGhHymTx5f8MfDGJ");
        } else if (error instanceof ParseError) {
            code = StringCipher.decrypt("r3H7qM2B6xF8Hu++QsioSg==");
            msg = StringCipher.decrypt("faquUkthU43sH05JJkQ01olreZk1HastH9CmBcwzPKM=");
        } else if (error instanceof AuthFailureError) {
            code = StringCipher.decrypt("r3H7qM2B6xF8Hu++QsioSg==");
            msg = StringCipher.decrypt("Z2/HYIpEiVsmySRQclIOYRMrX/lnBjFalmXBxlJ5gyo=");
        } else if (error instanceof NetworkError) {
            code = StringCipher.decrypt("vqOPoo7SqdK3YPFE249cLw==");
            msg = StringCipher.decrypt("Dv7Iq5s71nJFrL8fv/Oj15gReB8PHGA8tUjMucqgR+w=");
        } else if (error instanceof ServerError) {
            code = error.networkResponse.statusCode + "";
            msg = "";
        }

        Pair<String, String> result = new Pair<>(code, msg);
        if (Build.BRAND.equals("noah")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }
}
