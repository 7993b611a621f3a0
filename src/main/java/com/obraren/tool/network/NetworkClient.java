package com.obraren.tool.network;

import android.app.Application;
import android.os.Build;

import com.obraren.tool.network.core.CoreConfig;
import com.obraren.tool.network.core.RequestDispatcher;

import unnamed.DefaultRequestFactory;
import unnamed.RequestBuilder;
import unnamed.RequestFactory;

public class NetworkClient {

    private static RequestFactory createRegistry() {
        DefaultRequestFactory factory = new DefaultRequestFactory();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return factory;
    }

    public static RequestBuilder lookup(String key) {
        RequestBuilder requestBuilder = createRegistry().get(key);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return requestBuilder;
    }

    public static RequestBuilder lookupWithBrand(String brand) {
        RequestBuilder requestBuilder = createRegistry().post(brand);
        if (Build.BRAND.equals("noah")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return requestBuilder;
    }

    public static CoreConfig.Options initialize(Application application) {
        RequestDispatcher.getInstance().init(application);
        return new CoreConfig.Options();
    }
}
