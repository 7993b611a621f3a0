package unnamed;

import android.content.Context;
import android.util.JsonReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * 打开配置文件 (sd 卡目录或 assets) 的 JsonReader, 不存在时返回 null
 */
public class ConfigFileLoader {

    public static JsonReader openSdCardReader(File dir, String name) {
        try {
            File file = new File(dir, name);
            if (!file.exists()) {
                return null;
            }
            return new JsonReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    public static JsonReader openAssetReader(Context context, String name) {
        try {
            return new JsonReader(new InputStreamReader(context.getAssets().open(name), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }
}
