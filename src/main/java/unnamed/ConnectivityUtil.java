package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.blankj.utilcode.util.Utils;

/**
 * 网络状态：当前连接类型、流量节省与拦截；isConnected 为最近一次服务器对时（ToolLaunchServiceImpl）的结果
 */
public class ConnectivityUtil {

    private static volatile boolean connected = true;

    public static boolean isConnected() {
        return connected;
    }

    public static void setConnected(boolean value) {
        connected = value;
    }

    private static ConnectivityManager manager() {
        return (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static NetworkInfo activeInfo() {
        ConnectivityManager cm = manager();
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    private static boolean isConnectedType(int type) {
        NetworkInfo info = activeInfo();
        return info != null && info.isConnected() && info.getType() == type;
    }

    public static boolean isWifiConnected() {
        return isConnectedType(ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isMobileConnected() {
        return isConnectedType(ConnectivityManager.TYPE_MOBILE);
    }

    /** 当前连接的类型编号（ConnectivityManager.TYPE_*），无连接为 -1 */
    public static String networkType() {
        NetworkInfo info = activeInfo();
        return String.valueOf(info != null && info.isConnected() ? info.getType() : -1);
    }

    /** 流量节省模式限制了本应用的后台数据 */
    public static boolean isRestricted() {
        ConnectivityManager cm = manager();
        return cm != null && cm.getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
    }

    /** 当前网络对本应用被拦截 */
    public static boolean isBlocked() {
        NetworkInfo info = activeInfo();
        return info != null && info.getDetailedState() == NetworkInfo.DetailedState.BLOCKED;
    }
}
