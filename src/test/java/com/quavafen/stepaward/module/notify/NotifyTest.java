package com.quavafen.stepaward.module.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.MainLooper;
import com.obraren.tool.network.NetworkUrls;
import com.obraren.tool.utils.SpHelper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The push list is fetched at most every 15 minutes (first at app start); the notify interval comes from the server. */
@RunWith(RobolectricTestRunner.class)
public class NotifyTest {
    static final String OK = StringCipher.decrypt("AvajF8UHsUYg5eTNSeISBg==");

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        NetworkUrls.setHost(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void pushListFetchedOnlyWhenStale() throws Exception {
        // CommonApp.onCreate fetched already: not stale yet
        PushNotifier.INSTANCE.fetchIfStale();
        assertEquals(0, server.getRequestCount());

        SpHelper.putLong(StringCipher.decrypt("Q4MIuVLbkHZA0k0T3x6evBlRYFN3IR9zDweeplE9NYk="), 0L);
        server.enqueue(new MockResponse().setBody("{\"" + OK + "\":true,\"data\":[{\"id\":1,\"title\":\"walk\"}]}"));
        PushNotifier.INSTANCE.fetchIfStale();
        PushNotifier.INSTANCE.fetchIfStale();
        MainLooper.await(() -> server.getRequestCount() == 1);
        Thread.sleep(200);
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void notifyIntervalRule() throws Exception {
        assertFalse(NotificationHelper.INSTANCE.isWithinInterval()); // never notified
        NotificationHelper.INSTANCE.saveCurrentTime();
        assertTrue(NotificationHelper.INSTANCE.isWithinInterval()); // default interval 15 min

        server.enqueue(new MockResponse().setBody("{\"" + OK + "\":true,\"data\":{\"timestamp\":1}}"));
        NotificationHelper.INSTANCE.fetchNotificationTime();
        MainLooper.await(() -> NotificationHelper.INSTANCE.getIntervalMillis() == 1L);
        Thread.sleep(5);
        assertFalse(NotificationHelper.INSTANCE.isWithinInterval());
    }
}
