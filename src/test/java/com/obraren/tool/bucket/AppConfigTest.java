package com.obraren.tool.bucket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obraren.tool.utils.FlagHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** CommonApp builds AppConfig at start; build() sets the debug flag, and referrer falls back to locale. */
@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void buildSetsDebugFlagAndReferrerFallback() {
        assertFalse(FlagHolder.isDebug()); // the app under test is not debuggable
        AppConfig config = new AppConfig.Builder().setLogEnabled(true).setLocale("zh").build();
        assertTrue(FlagHolder.getEnabledFlag());
        assertEquals("zh", config.getReferrer());
        new AppConfig.Builder().build();
        assertFalse(FlagHolder.isDebug());
    }
}
