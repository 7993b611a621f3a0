/*
 * Loads the ROM matching configuration and keeps it in a singleton. getConfig calls loadConfig
 * while no config is held; loadConfig reads rom_match_config.json from the SDK directory returned
 * by AccessibilityHelper, falling back to the copy in assets. It streams the JSON into a RomConfig
 * holding a version and ROM items keyed by rom_id, each with a list of key, value and condition
 * features. The state field tracks the load, and the parsed config is published to the field only
 * after the whole document has been read.
 */
package unnamed;

import android.content.Context;
import android.util.JsonReader;

import com.fenberen.ringshow.accessibilitysuper.util.AccessibilityHelper;
import com.test.rommatch.util.RomPermissionManager;

import java.io.IOException;
import java.util.LinkedHashMap;

/**
 * ROM信息解析器
 */
public class RomInfoParser {
    private String tag = "RomInfoParser";
    private static RomInfoParser instance;
    private RomConfig config;
    private Context context;
    /**
     * Goes from IDLE to LOADING, then to LOADED or FAILED; READY and LOADING make loadConfig
     * return early.
     */
    private int state = RomMatchState.IDLE;

    /**
     * Keeps the application context when one is available, else the given context; a null argument
     * falls back to the context held by RomPermissionManager.
     */
    private RomInfoParser(Context context) {
        if (context != null) {
            if (context.getApplicationContext() != null) {
                this.context = context.getApplicationContext();
            } else {
                this.context = context;
            }
        } else {
            this.context = RomPermissionManager.getInstance().getAppContext();
        }
    }
    /**
     * Only the first call's context is used; later arguments are ignored once the instance exists.
     */
    public static RomInfoParser getInstance(Context context){
        if (instance != null) {
            return instance;
        }
        instance = new RomInfoParser(context);
        return instance;
    }

    public RomConfig getConfig() {
        // A null config after a failed load makes each later call retry the load.
        if (config == null) {
            loadConfig();
        }
        return config;
    }

    protected int loadConfig() {
        if (state == RomMatchState.READY || state == RomMatchState.LOADING) {
            return state;
        }
        // The old config is dropped before parsing, so a failure leaves the field null rather than
        // stale.
        config = null;
        state = RomMatchState.LOADING;
        JsonReader reader = ConfigFileLoader.openSdCardReader(AccessibilityHelper.getDefaultPermissionSdkDir(), "rom_match_config.json");
        if (reader == null) {
            ImLog.logError(tag,"permisison.json no found in sd card");
            reader = ConfigFileLoader.openAssetReader(context, "rom_match_config.json");
            ImLog.logError(tag,"rom_match_config.json");
        }
        // Neither source could be opened: no parse is attempted and the result is FAILED.
        if (reader == null) {
            state = RomMatchState.FAILED;
        } else {
            try {
                reader.beginObject();
                // This local shadows the field and is assigned to it only at the end, after the
                // closing brace is consumed.
                RomConfig config = new RomConfig();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    if ("version".equals(name)) {
                        config.setVersion(reader.nextInt());
                    } else if ("rom_items".equals(name)) {
                        reader.beginArray();
                        // Insertion-ordered map; a repeated rom_id replaces the earlier item but
                        // keeps the position where that id first appeared.
                        LinkedHashMap<Integer, RomItem> romMap = new LinkedHashMap<>();
                        while (reader.hasNext()) {
                            reader.beginObject();
                            RomItem romItem = new RomItem();
                            while (reader.hasNext()) {
                                String romName = reader.nextName();
                                if ("rom_id".equals(romName)) {
                                    romItem.setRomId(reader.nextInt());
                                } else if ("rom_name".equals(romName)) {
                                    romItem.setRomName(reader.nextString());
                                } else if ("feature_items".equals(romName)) {
                                    reader.beginArray();
                                    FeatureList featureList = new FeatureList();
                                    while (reader.hasNext()) {
                                        reader.beginObject();
                                        FeatureList.Feature feature = new FeatureList.Feature();
                                        while (reader.hasNext()) {
                                            String featureName = reader.nextName();
                                            if ("key".equals(featureName)) {
                                                feature.setKey(reader.nextString());
                                            } else if ("value".equals(featureName)) {
                                                feature.setValue(reader.nextString());
                                            } else if ("condition".equals(featureName)) {
                                                feature.setCondition(reader.nextString());
                                            } else {
                                                // Unknown names are skipped with their whole value,
                                                // so extra fields in the file do not stop parsing.
                                                reader.skipValue();
                                            }
                                        }
                                        reader.endObject();
                                        featureList.add(feature);
                                    }
                                    reader.endArray();
                                    romItem.setFeatures(featureList);
                                } else {
                                    reader.skipValue();
                                }
                            }
                            romMap.put(romItem.getRomId(), romItem);
                            reader.endObject();
                            // The same map is set after every item; an empty rom_items array
                            // leaves the config's items unset.
                            config.setRomItems(romMap);
                        }
                        reader.endArray();
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();

                this.config = config;
                state = RomMatchState.LOADED;
            } catch (IOException e) {
                e.printStackTrace();
                state = RomMatchState.FAILED;
            }
        }

        return state;
    }
}
