package unnamed;

import android.content.Context;
import android.os.Build;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.NetworkUrls;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.ToolRouter;
import com.obraren.tool.utils.CryptoHelper;

public class ReportClient {

    private Context appContext;
    private ReportClient(Context context) {
        this.appContext = context.getApplicationContext();
    }

    private static ReportClient instance;

    public static ReportClient getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportClient.class) {
                if (instance == null) {
                    instance = new ReportClient(context);
                }
            }
        }
        return instance;
    }

    public void reportDevice() {
        try {
            NetworkClient.lookup(NetworkUrls.buildUrl(StringCipher.decrypt("Eg8ZJ7kLZZPBBzbw/LrdgElAPDszMSz6gEhT6ra9X/+6utyJmWHQZ3QccBl/26I1Z/4i9dHslCWfVU/LphyD9Q=="))
                    + StringCipher.decrypt("5srO+9/4NzCWcHCYeie+7w==")
                    + CryptoHelper.getInstance().decryptDefault(DeviceInfoCollector.collect(appContext), StringCipher.decrypt("3XMLaQ/MOK24iVJqsKTNMw=="))
                    + StringCipher.decrypt("yoDPKBv3mr8QFN9Zy5DkJw==")
                    + ToolRouter.getInstance().getToolConfig().getPrdId())
                .execute(new IResponse<Object>() {
                    @Override
                    public void onFailure(String code, String msg) {
                        String message = StringCipher.decrypt("knG83V8XkmqQdthJi1gkT11mjHI7NX0QQaLuHwLOKkG1RI3LeKSGHi2c7wrxhV+Eb7YuF3TKHrkq57cg1Gbt6A==") + code + StringCipher.decrypt("b90Gtbjo1VnJE9qY2Lg2Pw==") + msg;
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println("code to eat roast chicken"); }
                    }
                    @Override
                    public void onSuccess(Object response) {
                        StringCipher.decrypt("knG83V8XkmqQdthJi1gkT11mjHI7NX0QQaLuHwLOKkEaIDrAUq/jhTREtciT9G6x2W9Q0SAJzjBkQeKcXQWvVg==");
                        for (int i = 0; i < 10; i++) {}
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println("i am a java"); }
    }
}
