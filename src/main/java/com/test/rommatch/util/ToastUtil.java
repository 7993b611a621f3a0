package com.test.rommatch.util;

import unnamed.RomUtils;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.test.rommatch.R;
import com.test.rommatch.view.GuideToastView;
import com.obraren.step_obraren.StringCipher;

import unnamed.AppInfo;
import unnamed.ResourceHelper;

public class ToastUtil {

    private static Handler mainHandler = null;
    private static Runnable repeatRunnable;
    private static Runnable hideRunnable;
    private static long lastShowTime;
    private static boolean dismissed = false;

    private static boolean hasPendingGuide = false;
    private static boolean permissionGranted = false;

    private static Toast guideToast = new Toast(RomPermissionManager.getInstance().getAppContext());
    private static Toast currentToast;

    static {
        guideToast.setView(new GuideToastView(RomPermissionManager.getInstance().getAppContext())
                .setIcon(AppInfo.getAppIcon(RomPermissionManager.getInstance().getAppContext(), RomPermissionManager.getInstance().getAppContext().getPackageName())));
        guideToast.setDuration(Toast.LENGTH_LONG);
        dismissed = false;
    }

    public static void showToast(CharSequence message) {
        showSyncToast(message, Toast.LENGTH_LONG);
    }

    public static void startRepeatingGuide(CharSequence message, boolean coolpad) {
        dismissed = false;
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        if (repeatRunnable == null) {
            repeatRunnable = new Runnable() {
                @Override
                public void run() {
                    if (!dismissed) {
                        showGuide(message, coolpad);
                        mainHandler.postDelayed(repeatRunnable, 5050);
                    }
                }
            };
        }

        if (hideRunnable == null) {
            hideRunnable = new Runnable() {
                @Override
                public void run() {
                    dismissGuide();
                }
            };
        }

        mainHandler.postDelayed(repeatRunnable, 1600);
        mainHandler.postDelayed(hideRunnable, 60000);
    }

    /**
     * 根据ROM拼接html引导并延迟显示
     */
    public static void scheduleHtmlTip(boolean firstTime) {
        if (dismissed) {
            return;
        }
        if (firstTime) {
            hasPendingGuide = true;
        }
        if (!hasPendingGuide || permissionGranted) {
            return;
        }
        String msg = "";
        if (RomUtils.isEmui()) {
            msg = StringCipher.decrypt("yB1lkwi054DBH2Ltj69LWSrP6Wffkpd/LwzN8dJSc6o=") + ResourceHelper.getPermissionTitle(RomPermissionManager.getInstance().getCode())
                    + StringCipher.decrypt("MJhRtPXMR2Nwbo+i+LhZud8zz2WLm/AyTfrHuB8EJ6jcVB8mSTPfCiO/3ER5sHuR")
                    + ResourceHelper.getPermissionTitle(RomPermissionManager.getInstance().getCode()) + StringCipher.decrypt("FY+KmgEcz/tRCxmDHaBLiQ==") + RomPermissionManager.getInstance().getAppContext().getResources().getString(R.string.app_name)
                    + StringCipher.decrypt("9rNhPLCddWqhUoKvr8E17g==");
        } else if (RomUtils.isVivo() && RomUtils.isMeizuAndroid8()) {
            msg = StringCipher.decrypt("lUOCuJpndbTWXYx78aZJrA0fI2OuWt0HTaQI/ytm7/8=") + ResourceHelper.getPermissionTitle(RomPermissionManager.getInstance().getCode())
                    + StringCipher.decrypt("UfCoWdwluA9YEc39XJingMFKpjtQodC3OyY9bbmk76HGTOgt5taxcx5C58S4FcKHg3nXxO2cTe3UcAVcqGQKiywnzifIv6GjLBw7F2sW5T5oETYypRIZNKL7DX7Qe7qiaSWDKxYdarNQ+RZLa8cAOEVcSzHtlg2Lx/uQ2MrNDIM3OYYT2J1N9sRK6VloRMoN") + ResourceHelper.getPermissionTitle(RomPermissionManager.getInstance().getCode())
                    + StringCipher.decrypt("FY+KmgEcz/tRCxmDHaBLiQ==") + RomPermissionManager.getInstance().getAppContext().getResources().getString(R.string.accessibility_name)
                    + StringCipher.decrypt("0AoIRLNNWgaO6ECW3nXRiY4YlmrHGbmT5SRfxus1R+rWbyliLCNbdAC6m9RrSqBS") + ResourceHelper.getPermissionTitle(RomPermissionManager.getInstance().getCode())
                    + StringCipher.decrypt("64aE5KK36YF2GSmjitvcq2rsxwtKPRj0qNhIGaIRDQtJ/yDIpGH+iT6+BFt2GymKSPOl6Ez63rZ6Fq+vKFCoaTjSbu7jd/zg838Eaalu/eVcVj+vv86IkVINADr4oDXDgrqa4wkIweG85W0PUiGjHbDeRplKy0TiPF8zy3NwSoA=");
        } else {
            msg = StringCipher.decrypt("xEvwB0cLhbErb3s2FCZyzmpIMCgWFHgNkG/1FehxsBk=") + ResourceHelper.getPermissionTitle(RomPermissionManager.getInstance().getCode())
                    + StringCipher.decrypt("8fqBKblnKC0yhvXNIolm7fcVMLNkuN9iEk81vG4JOWQ73AwlodL/eas64KfinrE6004Df7//djT7sQDcxeQpqw==") + ResourceHelper.getPermissionTitle(RomPermissionManager.getInstance().getCode()) + StringCipher.decrypt("FY+KmgEcz/tRCxmDHaBLiQ==")
                    + RomPermissionManager.getInstance().getAppContext().getResources().getString(R.string.app_name)
                    + StringCipher.decrypt("Dno04F4SKRXNcltF1u08csJE24e+f7hgLCJo0YNHSNw=");
        }

        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        String finalMsg = msg;
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showGuideDefault(Html.fromHtml(finalMsg));
            }
        }, 1600);
    }

    public static void showCenteredToast() {
        MainThreadPoster.postToMain(new Runnable() {
            @Override
            public void run() {
                if (RomPermissionManager.getInstance().getAppContext() == null) {
                    return;
                }
                View toastView = LayoutInflater.from(RomPermissionManager.getInstance().getAppContext()).inflate(ResourceHelper.getLayoutId(RomPermissionManager.getInstance().getCode()), null);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight() + 100);
                toastView.findViewById(R.id.root).setLayoutParams(layoutParams);
                toastView.requestLayout();

                Toast toast = new Toast(RomPermissionManager.getInstance().getAppContext());
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(toastView);
                guideToast.cancel();
                toast.show();
            }
        });
    }

    public static void dismissGuide() {
        if (mainHandler != null) {
            if (repeatRunnable != null) {
                mainHandler.removeCallbacks(hideRunnable);
                mainHandler.removeCallbacks(repeatRunnable);
            }
        }
        hideRunnable = null;
        mainHandler = null;
        repeatRunnable = null;
        dismissed = true;
    }

    public static void showSyncToast(CharSequence message, int duration) {
        if (RomPermissionManager.getInstance().getAppContext() == null) {
            return;
        }
        if (dismissed) {
            return;
        }
        View toastView = LayoutInflater.from(RomPermissionManager.getInstance().getAppContext()).inflate(R.layout.toast_mine_sync, null);
        TextView tv_message = (TextView) toastView.findViewById(R.id.tv_message);
        tv_message.setText(message);

        Toast toast = new Toast(RomPermissionManager.getInstance().getAppContext());
        WindowManager wm = (WindowManager) RomPermissionManager.getInstance().getAppContext().getSystemService(StringCipher.decrypt("FecG5p/mT415Wnb8JIA3iw=="));
        int h = wm.getDefaultDisplay().getHeight();
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.setView(toastView);
        toast.show();
    }

    public static void resetFlags() {
        hasPendingGuide = false;
        permissionGranted = false;
    }

    public static void showGuide(CharSequence message, boolean coolpad) {
        if (RomPermissionManager.getInstance().getAppContext() == null) {
            return;
        }
        if (dismissed) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - lastShowTime > 5 * 1000) {
            lastShowTime = now;
            if (StringCipher.decrypt("DCp0A8Fmn8/0IHf+dtgwzQ==").equals(message.toString())) {
                ((GuideToastView) guideToast.getView()).showHuaweiTips();
            } else {
                ((GuideToastView) guideToast.getView()).setContent(message);
                ((GuideToastView) guideToast.getView()).selectLayout(coolpad);
            }
            guideToast.setGravity(Gravity.TOP, 0, ScreenUtil.dpToPx(140));
            currentToast = guideToast;
            currentToast.show();
        }
    }

    public static void startGuide(CharSequence message) {
        startRepeatingGuide(message, false);
    }

    public static void showGuideDefault(CharSequence message) {
        showGuide(message, false);
    }

    public static void setPermissionGranted() {
        // 权限已经开启，不再显示html引导
        permissionGranted = true;
    }
}
