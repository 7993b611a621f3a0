package unnamed;

import android.content.Context;

/**
 * 跳转处理
 */
public interface Launcher {

    boolean doLaunch(Context context, String launchScene);
}
