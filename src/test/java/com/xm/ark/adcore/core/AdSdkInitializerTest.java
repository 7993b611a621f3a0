package com.xm.ark.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obraren.step_obraren.StringCipher;
import com.quavafen.stepaward.base.utils.CommonApp;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.business.BuildConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdSdkInitializerTest {

    @Test
    public void sdkStartsFromCommonApp() {
        CommonApp app = (CommonApp) RuntimeEnvironment.getApplication();
        assertTrue(AdSdkInitializer.isSdkInitialized());
        assertSame(app, AdSdkInitializer.getApplication());
        assertNotNull(AdSdkInitializer.getSceneParams());
        assertTrue(AdSdkInitializer.isMainProcess(app));
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        assertEquals(BuildConfig.VERSION_CODE, service.getSDKVersionCode());
        assertNotNull(AdSdkInitializer.buildRequestHeader());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(activity, AdSdkInitializer.getCurrentActivity());
    }

    @Test
    public void activationIsReadFromTheStoreTheActivatorWrites() {
        assertFalse(AdSdkInitializer.isActivated());
        new SharePrefenceUtils(AdSdkInitializer.getApplication(), StringCipher.decrypt("ZhnqS65n95QqhpJ1hTTz1Q=="))
                .putBoolean(StringCipher.decrypt("D4lTxkPCkq1X1HkJcbl+r2tOdZyl08Ebsj8gluDZXWU="), true);
        assertTrue(AdSdkInitializer.isActivated());
    }
}
