/*
 * Shows one fixed layout and passes each intent delivered to an already running instance on to the
 * Sensors Analytics push helper.
 */
package com.obnetia.arduo.junk.activistrisky;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obnetia.arduo.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AuditingVMeticulousActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No saved state is read, so the screen is rebuilt from the layout every time.
        setContentView(R.layout.chargestrengthrelease_com_obnetia_arduo_junk_activistrisky_activity_auditingvmeticulous);
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() still returns the launching intent, because setIntent is never called here.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
