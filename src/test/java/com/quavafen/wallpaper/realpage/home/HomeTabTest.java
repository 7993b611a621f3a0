package com.quavafen.wallpaper.realpage.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.MainLooper;
import com.obraren.tool.network.NetworkUrls;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.realpage.details.view.real.ChargeWallPaperActivity;
import com.quavafen.wallpaper.utils.WallPaperCache;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Tabs 228/229 from the server; 228 is the wallpaper home (the factory CommonApp registers): it lists the server's wallpapers and opens the details page. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    static final String OK = StringCipher.decrypt("AvajF8UHsUYg5eTNSeISBg==");
    static final String LIST = StringCipher.decrypt("VP0lA0sui+lslkeZunisyQ==");

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static RecyclerView wallpaperList(MainActivity activity) throws Exception {
        MainLooper.await(() -> activity.findViewById(R.id.rv_wallpaper_list) != null);
        RecyclerView list = activity.findViewById(R.id.rv_wallpaper_list);
        MainLooper.await(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** the tab list from the server, and this reply to the wallpaper page request */
    private void serve(String tabs, MockResponse wallpapers) {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().contains("tabs")
                        ? new MockResponse().setBody("{\"" + OK + "\":true,\"" + LIST + "\":" + tabs + ",\"data\":" + tabs + "}") : wallpapers;
            }
        });
        NetworkUrls.setHost(server.url("/").toString());
    }

    @Test
    public void wallpaperTabListsTheServersWallpapersAndOpensDetails() throws Exception {
        String page = "{\"records\":[{\"id\":1,\"type\":2,\"sourceUrlSmall\":\"file:///none/1.jpg\"},"
                + "{\"id\":2,\"type\":2,\"sourceUrlSmall\":\"file:///none/2.jpg\"},{\"id\":3,\"type\":1,\"sourceUrlSmall\":\"file:///none/3.jpg\"}]}";
        serve("[{\"id\":228,\"type\":1,\"index\":1,\"title\":\"Home\"},{\"id\":229,\"type\":1,\"index\":2,\"title\":\"Charge\"}]",
                new MockResponse().setBody("{\"" + OK + "\":true,\"data\":" + page + "}"));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = wallpaperList(activity);
        assertEquals(CheetahHomeFragment.class, activity.getTabFragments().get(0).getClass());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(3, WallPaperCache.getCachedPapers().get(2).getId());

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_item_img).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChargeWallPaperActivity.class.getName(), details.getComponent().getClassName());
    }

    @Test
    public void failedWallpaperRequestShowsTheCache() throws Exception {
        serve("[{\"id\":228,\"type\":1,\"index\":1,\"title\":\"Home\"}]", new MockResponse().setResponseCode(500));
        WallPaperSourceBean.RecordsBean cached = new WallPaperSourceBean.RecordsBean();
        cached.setId(9);
        WallPaperCache.saveCachedPapers(Collections.singletonList(cached));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, wallpaperList(activity).getAdapter().getItemCount());
    }
}
