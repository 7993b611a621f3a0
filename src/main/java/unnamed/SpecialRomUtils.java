package unnamed;

/**
 * 需要单独引导的 ROM (锤子 Smartisan)
 */
public class SpecialRomUtils {
    public static boolean isSpecialRom() {
        return RomUtils.isRom("SMARTISAN");
    }
}
