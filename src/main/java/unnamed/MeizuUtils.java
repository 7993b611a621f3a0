package unnamed;

import android.os.Build;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Flyme 版本判断: checkVersion(45) 即 Flyme 4.5 及以上
 */
public class MeizuUtils {
    public static boolean checkVersion(int version) {
        if (!RomUtils.isFlyme() || Build.DISPLAY == null) {
            return false;
        }
        Matcher m = Pattern.compile("(\\d+)\\.(\\d+)").matcher(Build.DISPLAY);
        return m.find() && Integer.parseInt(m.group(1)) * 10 + Integer.parseInt(m.group(2)) >= version;
    }
}
