package com.obraren.tool.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.quavafen.stepaward.module.lauch.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5: CommonApp links the registered handles; handleLaunch passes a uri down the chain. */
@RunWith(RobolectricTestRunner.class)
public class LaunchHandlerChainTest {

    @Test
    public void uriDeclaredByAnAppActivityOpensIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName target = new ComponentName(app, LaunchActivity.class);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("arduo");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(target, filter);

        LaunchHandlerChain chain = new LaunchHandlerChain();
        assertTrue(chain.handleLaunch(app, "arduo://page/main"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(target, started.getComponent() != null ? started.getComponent()
                : started.resolveActivity(app.getPackageManager()));
        assertEquals("arduo://page/main", started.getDataString());

        // nobody declares it, or it is no uri: the chain reports false
        assertFalse(chain.doLaunch(app, "other://x"));
        assertFalse(chain.doLaunch(app, "plain text"));
    }
}
