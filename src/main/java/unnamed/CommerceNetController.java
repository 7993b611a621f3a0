package unnamed;

import android.text.TextUtils;

import com.android.volley.Request;
import com.xm.ark.adcore.core.AdSdkInitializer;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONObject;

public class CommerceNetController extends BaseNetController {

    private static class InstanceHolder {
        private static final CommerceNetController INSTANCE = new CommerceNetController();
    }

    protected CommerceNetController() {
        super(AdSdkInitializer.getApplication());
    }

    public static CommerceNetController getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    protected String getFunName() {
        return StringCipher.decrypt("kfqJOIHcBLgVovGHdPr0srLIR4CoatVte+v4V4nkwX0=");
    }

    @Override
    protected String getUrl(String funcPath) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), funcPath);
    }

    /**
     * Action 行为上传
     */
    public void uploadEvent(String label, String value, String page) {
        String url = getUrl(StringCipher.decrypt("M76oBxtKGqiZTnFZLazmdg=="));

        try {
            JSONObject jsonPost = new JSONObject();
            jsonPost.put(StringCipher.decrypt("RkVykxQ5W3nSA3zdukGF1w=="), label);
            if (!TextUtils.isEmpty(value)) {
                jsonPost.put(StringCipher.decrypt("Td6k0McB60roq0KcjUBxlw=="), value);
            }
            jsonPost.put(StringCipher.decrypt("q8N2Hu/j/TTziin+CGuANA=="), page);

            // Send the POST request
            requestBuilder()
                    .Url(url)
                    .Json(jsonPost)
                    .Success(response -> {
                        StringCipher.decrypt("cbTQwlknyrBPFFi4ExIZGbGvJk3ouQEYOh9crsf4zjY=");
                        String s = StringCipher.decrypt("q5/JVXfgtMUO5rxJ7tbEqabR/oFlx3dnJYFByv6TxKQ=");
                    })
                    .Fail(error -> {
                        String key = StringCipher.decrypt("cbTQwlknyrBPFFi4ExIZGbGvJk3ouQEYOh9crsf4zjY=");
                        String errMsg = StringCipher.decrypt("q5/JVXfgtMUO5rxJ7tbEqaXIZOnlZZBz5awSedkwXAA=") + error.getMessage();

                    })
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
