package com.obraren.tool.network.core;

import android.app.Application;
import android.os.Build;

import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.network.volley.VolleyRequester;

import unnamed.RequestCall;
import unnamed.RequestInfo;

public class RequestDispatcher {

    private static class SingletonHolder {
        private static final RequestDispatcher INSTANCE = new RequestDispatcher();
    }

    public static RequestDispatcher getInstance() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return SingletonHolder.INSTANCE;
    }

    private Application application;

    private RequestExecutor dispatcher;

    private RequestExecutor getExecutor() {
        if (dispatcher == null) {
            dispatcher = new VolleyRequester(application);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return dispatcher;
    }

    public <T> RequestCall execute(RequestInfo request,
                                IResponse<T> callback) {
        RequestCall call = executeWith(null, request, callback);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return call;
    }

    public <T> RequestCall executeWith(RequestExecutor requester,
                                RequestInfo request,
                                IResponse<T> callback) {
        requester = requester != null
                ? requester : getExecutor();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return requester.send(request, callback);
    }

    public void init(Application application) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.application = application;
    }

    private RequestDispatcher() {
    }
}
