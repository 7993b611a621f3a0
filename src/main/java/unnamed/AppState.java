package unnamed;

import com.obraren.tool.utils.PrefsUtils;

/**
 * 登录状态: 登录流程保存的 token (未登录为空)
 */
public class AppState {
    private static final String KEY_TOKEN = "app_state_token";

    public static String getToken() {
        return PrefsUtils.getString(KEY_TOKEN);
    }
}
