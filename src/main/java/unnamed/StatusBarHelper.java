package unnamed;

import android.content.res.Resources;
import android.os.Build;

import com.obraren.step_obraren.StringCipher;

import java.lang.reflect.Field;

public class StatusBarHelper {
    private static int statusBarHeight;

    public static int getStatusBarHeight(Resources resources) {
        //sdk>=19 适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return loadStatusBarHeight(resources);
        }
        return 0;
    }

    // 通过反射读取资源 id，并缓存其像素尺寸
    private static int loadStatusBarHeight(Resources resources) {
        if (statusBarHeight <= 0 && resources != null) {
            Class<?> aClass;
            try {
                aClass = Class.forName(StringCipher.decrypt("T21QE55z91JDsqFbc1SMfLz9Bl3ormSw20M0B1OkRbc="));
                Object obj = null;
                obj = aClass.newInstance();
                Field field = aClass.getField(StringCipher.decrypt("I4QdupFHFMqQX/I8wlNbnd/NPFHlTPHWjzSfLDYcrm8="));
                int height = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = resources.getDimensionPixelSize(height);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }
}
