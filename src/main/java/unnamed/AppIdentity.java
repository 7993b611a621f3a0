package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.router.RouterManager;

/**
 * Builds an application identifier once and caches it.
 */
public class AppIdentity {

    private static String cachedId;

    public static String getCachedId(Context context) {
        if (!TextUtils.isEmpty(cachedId)) {
            String cached = cachedId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return cached;
        }

        String channel = RouterManager.getInstance().getChannelProvider().getChannel();
        String id;
        if (TextUtils.isEmpty(channel)) {
            id = StringCipher.decrypt("JGQq9j5CYletS+fkb8l9TA==") + RouterManager.getInstance().getAppInfoProvider().getPrdId() + StringCipher.decrypt("nWNATRgyRMUV9N6540CyAQ==");
        } else {
            id = channel + IdSuffixProvider.getSuffix(context);
        }

        cachedId = id;

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
      
        return cachedId;

    }
}
