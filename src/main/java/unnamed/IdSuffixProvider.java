package unnamed;

import android.content.Context;

import com.obraren.tool.router.RouterManager;

/**
 * 应用标识的后缀：产品 id
 */
public class IdSuffixProvider {

    public static String getSuffix(Context context) {
        return "_" + RouterManager.getInstance().getAppInfoProvider().getPrdId();
    }
}
