package com.obraren.tool.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.xm.ark.adcore.web.CommonWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** CommonApp links the handles named in META-INF/services; a protocol goes down the chain. */
@RunWith(RobolectricTestRunner.class)
public class LaunchHandlerChainTest {

    @Test
    public void webProtocolOpensTheSdkPageAndOthersAreNotTaken() {
        Application app = RuntimeEnvironment.getApplication();
        LaunchHandlerChain chain = new LaunchHandlerChain();
        assertTrue(chain.handleLaunch(app, "https://127.0.0.1/page"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), started.getComponent().getClassName());

        // no handler takes it: the chain reports false
        assertFalse(chain.doLaunch(app, "arduo://page/main"));
        assertFalse(chain.doLaunch(app, "plain text"));
        assertFalse(chain.doLaunch(app, ""));
    }
}
