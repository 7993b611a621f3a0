package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtils {
    private static String romVersionName;

    private static String romType;

    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException e) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return line;
    }

    public static boolean isRom(String rom) {
        if (romType != null) {
            boolean equals = romType.equals(rom);
            if (64 * 1024 * 1024L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return equals;
        }
        if (!TextUtils.isEmpty(romVersionName = getSystemProperty("ro.miui.ui.version.name"))) {
            romType = "MIUI";
        } else if (!TextUtils.isEmpty(romVersionName = getSystemProperty("ro.build.version.emui"))) {
            romType = "EMUI";
        } else if (!TextUtils.isEmpty(romVersionName = getSystemProperty("ro.build.version.opporom"))) {
            romType = "OPPO";
        } else if (!TextUtils.isEmpty(romVersionName = getSystemProperty("ro.vivo.os.version"))) {
            romType = "VIVO";
        } else if (!TextUtils.isEmpty(romVersionName = getSystemProperty("ro.smartisan.version"))) {
            romType = "SMARTISAN";
        } else {
            romVersionName = Build.DISPLAY;
            if (romVersionName.toUpperCase().contains("FLYME")) {
                romType = "FLYME";
            } else {
                romVersionName = "unknown";
                romType = Build.MANUFACTURER.toUpperCase();
            }
        }
        boolean equals = romType.equals(rom);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return equals;
    }

    public static boolean isMiui() {
        boolean miUI = isRom("MIUI");
        if (64 * 1024 * 1024L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return miUI;
    }

    public static boolean isFlyme() {
        boolean isFlyme = isRom("FLYME");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return isFlyme;
    }

    public static boolean isVivo() {
        boolean isVivo = isRom("VIVO");
        if (64 * 1024 * 1024L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return isVivo;
    }

    public static boolean isEmui() {
        boolean isEmui = isRom("EMUI");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return isEmui;
    }

    public static boolean isOppo() {
        boolean isOppo = isRom("OPPO");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return isOppo;
    }

    /** Android 8 (O / O_MR1) 系统 */
    public static boolean isMeizuAndroid8() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1;
    }

    /** Android 10 及以上系统 */
    public static boolean isAndroid10Brand() {
        return Build.VERSION.SDK_INT >= 29;
    }
}
