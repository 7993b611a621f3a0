package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.test.rommatch.util.RomPermissionManager;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 规则文件中的一项权限: 打开的设置页 (action) 与自动点击的步骤 (steps)
 */
@Getter
@Setter
public class PermissionItem {
    private int id;
    /** 权限 id (1 悬浮窗, 2 通知, 3 自启动, 31 修改设置, 32 锁屏显示, 100 后台弹出) */
    private int type;
    private String name;
    private int code;
    private int permissionType;
    private int guideType;
    private List<String> guideSteps;
    private IntentInfo action;
    private List<PermissionStep> steps;

    /** 设置页: action, 可选 package/class; data 以 ":" 结尾时补上本应用包名 */
    @Getter
    @Setter
    public static class IntentInfo {
        private String action;
        private String packageName;
        private String className;
        private String data;

        public Intent getIntent() {
            Intent intent = new Intent(action);
            if (packageName != null && className != null) {
                intent.setClassName(packageName, className);
            } else if (packageName != null) {
                intent.setPackage(packageName);
            }
            if (data != null) {
                Context context = RomPermissionManager.getInstance().getAppContext();
                intent.setData(Uri.parse(data.endsWith(":") && context != null ? data + context.getPackageName() : data));
            }
            return intent;
        }
    }
}
