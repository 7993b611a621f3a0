package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息（上报用）
 */
public class DeviceInfoCollector {

    public static String collect(Context context) {
        JSONObject info = new JSONObject();
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            info.put("pkgName", context.getPackageName());
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("sdkInt", Build.VERSION.SDK_INT);
            info.put("release", Build.VERSION.RELEASE);
            info.put("screen", dm.widthPixels + "x" + dm.heightPixels);
        } catch (JSONException ignored) {
            // 值都是基本类型
        }
        return info.toString();
    }
}
