package unnamed;

import android.os.Build;

import java.util.Collections;
import java.util.Set;

/**
 * 旧机型的悬浮窗引导类型 (2000-2010). 各类型的机型名单不在代码中, 名单为空时都不匹配.
 */
public class DeviceModelUtils {
    static final Set<String> GUIDE_2000 = Collections.emptySet();
    static final Set<String> GUIDE_2001 = Collections.emptySet();
    static final Set<String> GUIDE_2006 = Collections.emptySet();
    static final Set<String> GUIDE_2007 = Collections.emptySet();
    static final Set<String> GUIDE_2010 = Collections.emptySet();

    private static boolean in(Set<String> models) {
        return Build.MODEL != null && models.contains(Build.MODEL);
    }

    public static boolean isGuide2006Model() { return in(GUIDE_2006); }
    public static boolean isGuide2007Model() { return in(GUIDE_2007); }
    public static boolean isGuide2010Model() { return in(GUIDE_2010); }
    public static boolean isGuide2000Model() { return in(GUIDE_2000); }
    public static boolean isGuide2000ModelVariant() { return RomUtils.isMiui() && in(GUIDE_2000); }
    public static boolean prefersGuide2001() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M; }
    public static boolean isGuide2001Model() { return in(GUIDE_2001); }
    public static boolean isGuide2001ModelVariant() { return RomUtils.isMiui() && in(GUIDE_2001); }
}
