package unnamed;

import android.content.Context;

/**
 * 本机 ROM 编号: rom_match_config.json 中第一个符合的 rom_id, 否则默认 902
 */
public class SettingsProvider {
    private static SettingsProvider instance;
    private final Context context;
    private int settingsCode = -1;

    private SettingsProvider(Context context) {
        this.context = context;
    }

    public static synchronized SettingsProvider getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsProvider(context);
        }
        return instance;
    }

    public int readSettingsCode(boolean reload) {
        if (settingsCode != -1 && !reload) {
            return settingsCode;
        }
        settingsCode = 902;
        RomConfig config = RomInfoParser.getInstance(context).getConfig();
        if (config != null) {
            for (RomItem item : config.getRomItems().values()) {
                if (item.matches()) {
                    settingsCode = item.getRomId();
                    break;
                }
            }
        }
        return settingsCode;
    }
}
