package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.fenberen.ringshow.accessibilitysuper.util.StreamUtils;
import com.test.rommatch.entity.PermissionConfig;

import java.io.InputStream;

/**
 * 读取权限配置 (assets/permission_config.json), 读完回调
 */
public class RomConfigLoader {

    public interface Callback {
        void onLoaded(PermissionConfig config);
    }

    public static void load(Context context, Callback callback) {
        PermissionConfig config = null;
        try (InputStream in = context.getAssets().open("permission_config.json")) {
            config = JSON.parseObject(StreamUtils.readString(in), PermissionConfig.class);
        } catch (Exception e) {
            ImLog.logError("RomConfigLoader", "permission_config.json: " + e);
        }
        callback.onLoaded(config != null ? config : new PermissionConfig());
    }
}
