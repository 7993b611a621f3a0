package com.quavafen.wallpaper.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.obraren.step_obraren.StringCipher;

public final class OverlayPermissionHelper {

    public static void requestOverlayPermission(Activity activity, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(StringCipher.decrypt("kekQxllvJYBWcHkayE35fQG7ev/SkZz1vJlpPerRb/PEylLzFw06u7n0/K8j15MYD0O77EhI1I1P+IKoCSg5QQ=="));
            intent.setData(Uri.parse(StringCipher.decrypt("Q9VSFrvWQZ516qOXW8XfLg==") + activity.getPackageName()));
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
