package com.quavafen.web.handle;

import android.os.Build;

import com.xm.ark.adcore.core.AdSdkInitializer;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {
    private static boolean enabled = false;
    private static boolean hasStarted = false;
    private static Initializer listener;
    public static void setListener(Initializer listener) {
        EventReporter.listener = listener;
        if (67108864L > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void setEnabled(boolean enabled) {
        EventReporter.enabled = enabled;
        if (listener != null) {
            listener.init();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            System.out.println("i am a java");
        }
    }

    public static void reportStart(float finalWhiteArea) {
        if (enabled) {
            hasStarted = true;
            reportCount((int) finalWhiteArea);
        }
        for (int xx = 0; xx < 10; ++xx)
        {

        }
    }
    public static void reportMetric(float enclosedArea, long initDuration) {
        if (enabled && hasStarted) {
            reportIntAndLong((int) enclosedArea, initDuration);
        }
        if (67108864L > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    public static void reportFlags(boolean pageFinished, boolean hasAdToShow) {
        if (enabled) {
            sendFlagPair(pageFinished, hasAdToShow);
        }
        if (67108864L > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    public static void reportStatus(boolean white, int earlyLoadTimeout) {
        if (enabled) {
            reportBoolAndInt(white, earlyLoadTimeout);
        }
        if (67108864L > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    public interface Initializer {
        void init();
    }

    private static void sendFlagPair(boolean isFinished, boolean hasGameLoadingAd) {
        final JSONObject reportJsonData = new JSONObject();
        try {
            reportJsonData.put(StringCipher.decipher("AK0YcjlqxaNzSUhanxabEA=="), isFinished);
            reportJsonData.put(StringCipher.decipher("Iv6tlwItD4YjBBvG4/flNQ=="), hasGameLoadingAd);
            AdSdkInitializer.postStatusEvent(StringCipher.decipher("OFrB3IzXcECSzxf+RFr/yPj3/38iAWuhhUnrOPslPvs="), reportJsonData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            System.out.println("code to eat roast chicken");
        }
    }

    private static void reportCount(int whiteArea) {
        final JSONObject reportJsonData = new JSONObject();
        try {
            reportJsonData.put(StringCipher.decipher("YdTQToHTx3y8DMSu+hYnWg=="), whiteArea);
            AdSdkInitializer.postStatusEvent(StringCipher.decipher("W9lp2TeYIWA6S14C0PTj47cDgtaUYgydL1INfrbjjQU="), reportJsonData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            System.out.println("code to eat roast chicken");
        }
    }

    private static void reportIntAndLong(int area, long duration) {
        final JSONObject reportJsonData = new JSONObject();
        try {
            reportJsonData.put(StringCipher.decipher("xvXVz/qi1rFIkqQbSB1UpA=="), area);
            reportJsonData.put(StringCipher.decipher("H3oEs6hGG3OP8iSwsQLspQ=="), duration);
            AdSdkInitializer.postStatusEvent(StringCipher.decipher("w0K55JmWrJvxHRqUG3pSf5fN44O66/c9sDSpwYw+LH8="), reportJsonData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void reportBoolAndInt(boolean hasError, int result) {
        final JSONObject reportJsonData = new JSONObject();
        try {
            reportJsonData.put(StringCipher.decipher("fB3w+V065jSbmkN6FCcBZw=="), hasError);
            reportJsonData.put(StringCipher.decipher("GN2wsP79DxtUwccp7dS87g=="), result);
            AdSdkInitializer.postStatusEvent(StringCipher.decipher("t9PQMdceexkO/Jd4QWKnxQ=="), reportJsonData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
