package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.step_obraren.StringCipher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

class WidgetPendingIntentUtil {

    @Retention(RetentionPolicy.SOURCE)
    public @interface IntentType {
        String type3X1 = StringCipher.decrypt("+UBV6E2SYPwxeJqSKKach6zyjowPV/WpqfwsAMVVSeY=");
        String type1X1 = StringCipher.decrypt("5gOBZ1Gd+lMoVOJJgTTwNZq1vn0j5TTTQOWyqCLo89w=");
    }

    static PendingIntent getLaunchPendingIntent(Context context, String type) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(StringCipher.decrypt("tbfm72WIboy49AW2ZzQ3WJC0nlU2vXiP1odBLbZp35HLugfD2TMAIQYqF+XBPNxH"));

        int requestCode = getRequestCode(type);

        PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    static PendingIntent getComponentPendingIntent(Context context, String type, String targetActivity) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, targetActivity));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        int requestCode = getRequestCode(type);

        PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    private static int getRequestCode(String type) {
        if (StringCipher.decrypt("+UBV6E2SYPwxeJqSKKach6zyjowPV/WpqfwsAMVVSeY=").equals(type)) {
            return 2;
        } else {
            return 3;
        }
    }


}
