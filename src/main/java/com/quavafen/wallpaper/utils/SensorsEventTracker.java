package com.quavafen.wallpaper.utils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsEventTracker {
    public static void trackPlainEvent(String location) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decrypt("MmHc5bberXXLsqA8WRkwFA=="), location);
            SensorsDataAPI.sharedInstance().track(StringCipher.decrypt("5goC3fcpmRS5bzv/ouomVQ=="), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackTripleEvent(String id, String title, String label) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decrypt("zcdcdawoVBjXLuIPcA4bTw=="), id);
            properties.put(StringCipher.decrypt("DhNmP95e2uxCEJrFecvGpQ=="), title);
            properties.put(StringCipher.decrypt("r8TMcVfw8YSf67mvHu+TIg=="), label);
            SensorsDataAPI.sharedInstance().track(StringCipher.decrypt("AQ2pr91sg1J5+8bKQtFung=="), properties);
        } catch (Exception e) {
        }
    }

    public static void trackMessageEvent(String message) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decrypt("Qi3GAhV7Y5dFN+5o2wWLMw=="), message);
            SensorsDataAPI.sharedInstance().track(StringCipher.decrypt("2GVFNtc7EwFO2rBP1Ye7AQ=="), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackPairPositionEvent(String id, String title, int position) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decrypt("zcdcdawoVBjXLuIPcA4bTw=="), id);
            properties.put(StringCipher.decrypt("DhNmP95e2uxCEJrFecvGpQ=="), title);
            properties.put(StringCipher.decrypt("TyIoVjGUUZjCONXhvF5c3w=="), position);
            SensorsDataAPI.sharedInstance().track(StringCipher.decrypt("AQ2pr91sg1J5+8bKQtFung=="), properties);
        } catch (Exception e) {
        }
    }

    public static void trackFullEvent(String id, String title, int position, String label, long adPid, String adFrom, String requestId) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decrypt("zcdcdawoVBjXLuIPcA4bTw=="), id);
            properties.put(StringCipher.decrypt("DhNmP95e2uxCEJrFecvGpQ=="), title);
            properties.put(StringCipher.decrypt("TyIoVjGUUZjCONXhvF5c3w=="), position);
            properties.put(StringCipher.decrypt("r8TMcVfw8YSf67mvHu+TIg=="), label);
            properties.put(StringCipher.decrypt("IQC3mZ2u1uuQ1bG63h+oOw=="), adPid);
            properties.put(StringCipher.decrypt("XHo8pfBjZRR7tkb8PSKkAw=="), adFrom);
            properties.put(StringCipher.decrypt("jj74o9qntx7wqD9HsrdlhA=="), requestId);
            SensorsDataAPI.sharedInstance().track(StringCipher.decrypt("AQ2pr91sg1J5+8bKQtFung=="), properties);
        } catch (Exception e) {
        }
    }

    public static void trackSampleEvent(String id, String title, int position, String label, long adPid, String adFrom) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decrypt("zcdcdawoVBjXLuIPcA4bTw=="), id);
            properties.put(StringCipher.decrypt("DhNmP95e2uxCEJrFecvGpQ=="), title);
            properties.put(StringCipher.decrypt("TyIoVjGUUZjCONXhvF5c3w=="), position);
            properties.put(StringCipher.decrypt("r8TMcVfw8YSf67mvHu+TIg=="), label);
            properties.put(StringCipher.decrypt("IQC3mZ2u1uuQ1bG63h+oOw=="), adPid);
            properties.put(StringCipher.decrypt("XHo8pfBjZRR7tkb8PSKkAw=="), adFrom);
            SensorsDataAPI.sharedInstance().track(StringCipher.decrypt("AQ2pr91sg1J5+8bKQtFung=="), properties);
        } catch (Exception e) {
        }
    }

    public static void trackSingleEvent(String oldStatus) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decrypt("Qi3GAhV7Y5dFN+5o2wWLMw=="), oldStatus);
            SensorsDataAPI.sharedInstance().track(StringCipher.decrypt("l6DkJNXUN57CHRlo/x42vQ=="), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackAlternatePairEvent(String id, String title) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decrypt("1oddZw96gBrqQaQ2KFPoAQ=="), id);
            properties.put(StringCipher.decrypt("VSC930LJ2/WB9lZVYXEkkQ=="), title);
            SensorsDataAPI.sharedInstance().track(StringCipher.decrypt("6fo2MDwWTKtl2GrpMfD9Hg=="), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackAlternateFullEvent(String id, String title, int position, String label, long adPid, String adFrom, String requestId) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decrypt("1oddZw96gBrqQaQ2KFPoAQ=="), id);
            properties.put(StringCipher.decrypt("VSC930LJ2/WB9lZVYXEkkQ=="), title);
            properties.put(StringCipher.decrypt("TyIoVjGUUZjCONXhvF5c3w=="), position);
            properties.put(StringCipher.decrypt("r8TMcVfw8YSf67mvHu+TIg=="), label);
            properties.put(StringCipher.decrypt("IQC3mZ2u1uuQ1bG63h+oOw=="), adPid);
            properties.put(StringCipher.decrypt("XHo8pfBjZRR7tkb8PSKkAw=="), adFrom);
            properties.put(StringCipher.decrypt("jj74o9qntx7wqD9HsrdlhA=="), requestId);
            SensorsDataAPI.sharedInstance().track(StringCipher.decrypt("6fo2MDwWTKtl2GrpMfD9Hg=="), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackPairEvent(String id, String title) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decrypt("zcdcdawoVBjXLuIPcA4bTw=="), id);
            properties.put(StringCipher.decrypt("DhNmP95e2uxCEJrFecvGpQ=="), title);
            SensorsDataAPI.sharedInstance().track(StringCipher.decrypt("AQ2pr91sg1J5+8bKQtFung=="), properties);
        } catch (Exception e) {
        }
    }

    public static void trackBooleanEvent(String status, boolean enable) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decrypt("JZSN/BynFPcG+5d6vcAbXg=="), status);
            properties.put(StringCipher.decrypt("KF6jMkWMZQDNYtYn9GUUXA=="), enable);
            SensorsDataAPI.sharedInstance().track(StringCipher.decrypt("b7e9jN7DJvy/GBhVewPc6A=="), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackTimedEvent(String id, int position, String label, long adPid, String adFrom, String requestId) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decrypt("1oddZw96gBrqQaQ2KFPoAQ=="), id);
            properties.put(StringCipher.decrypt("TyIoVjGUUZjCONXhvF5c3w=="), position);
            properties.put(StringCipher.decrypt("r8TMcVfw8YSf67mvHu+TIg=="), label);
            properties.put(StringCipher.decrypt("IQC3mZ2u1uuQ1bG63h+oOw=="), adPid);
            properties.put(StringCipher.decrypt("XHo8pfBjZRR7tkb8PSKkAw=="), adFrom);
            properties.put(StringCipher.decrypt("jj74o9qntx7wqD9HsrdlhA=="), requestId);
            SensorsDataAPI.sharedInstance().track(StringCipher.decrypt("2OeeQ4rycSqrMLCz8VsiCA=="), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackLaunchPairEvent(String type, String status) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decrypt("dMln7w64lr2+YG41uXTRiQ=="), type);
            properties.put(StringCipher.decrypt("Hrra8Owe0unZHX/dWIv4Ow=="), status);
            SensorsDataAPI.sharedInstance().track(StringCipher.decrypt("C45e3Q4yc8OUj/mKyO9cUv1gjDr4JRlVq/JKUkUMjgY="), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackFiveFieldEvent(String id, int position, String label, long adPid, String adFrom) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decrypt("1oddZw96gBrqQaQ2KFPoAQ=="), id);
            properties.put(StringCipher.decrypt("TyIoVjGUUZjCONXhvF5c3w=="), position);
            properties.put(StringCipher.decrypt("r8TMcVfw8YSf67mvHu+TIg=="), label);
            properties.put(StringCipher.decrypt("IQC3mZ2u1uuQ1bG63h+oOw=="), adPid);
            properties.put(StringCipher.decrypt("XHo8pfBjZRR7tkb8PSKkAw=="), adFrom);
            SensorsDataAPI.sharedInstance().track(StringCipher.decrypt("2OeeQ4rycSqrMLCz8VsiCA=="), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackNoticeEvent(String msg) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decrypt("dx0kJV66mKoe8guzxrzYBA=="), msg);
            SensorsDataAPI.sharedInstance().track(StringCipher.decrypt("dTujAlD2w4+Kr8wJ5VJGCg=="), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackDetailedEvent(String id, String title, int position, String label, long adPid, String adFrom) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decrypt("1oddZw96gBrqQaQ2KFPoAQ=="), id);
            properties.put(StringCipher.decrypt("VSC930LJ2/WB9lZVYXEkkQ=="), title);
            properties.put(StringCipher.decrypt("TyIoVjGUUZjCONXhvF5c3w=="), position);
            properties.put(StringCipher.decrypt("r8TMcVfw8YSf67mvHu+TIg=="), label);
            properties.put(StringCipher.decrypt("IQC3mZ2u1uuQ1bG63h+oOw=="), adPid);
            properties.put(StringCipher.decrypt("XHo8pfBjZRR7tkb8PSKkAw=="), adFrom);
            SensorsDataAPI.sharedInstance().track(StringCipher.decrypt("6fo2MDwWTKtl2GrpMfD9Hg=="), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
