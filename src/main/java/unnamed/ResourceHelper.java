package unnamed;

import android.os.Build;

import androidx.core.content.ContextCompat;

import com.test.rommatch.R;
import com.test.rommatch.util.RomPermissionManager;

/**
 * 权限页面资源: code 为 RomPermissionManager.getCode() 给出的页面风格, 目前只有一套 (0)
 */
public class ResourceHelper {

    /** 居中提示 toast 布局 (含 R.id.root) */
    public static int getLayoutId(int code) {
        return R.layout.permission_center_toast;
    }

    /** 权限列表行布局 */
    public static int getLayoutRes(int code) {
        return R.layout.item_permission_list;
    }

    /** 修复进度布局 */
    public static int getProgressLayout(int code) {
        return R.layout.fragment_permission_process;
    }

    public static int getGrantedIconRes(int code) {
        return R.drawable.ic_permission_granted;
    }

    public static int getDeniedIconRes(int code) {
        return R.drawable.ic_permission_denied;
    }

    /** 主题色 (华为引导文字高亮) */
    public static int getThemeColor(int code) {
        return ContextCompat.getColor(RomPermissionManager.getInstance().getAppContext(), R.color.permission_theme_color);
    }

    public static int resolveColor(int code) {
        return getThemeColor(code);
    }

    public static String getPhoneTypeName(int code) {
        return Build.BRAND;
    }

    public static String getPermissionTitle(int code) {
        return RomPermissionManager.getInstance().getAppContext().getString(R.string.permission_list_title);
    }
}
