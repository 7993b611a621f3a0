package com.quavafen.wallpaper.realpage.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.tool.network.MainLooper;
import com.obraren.tool.network.NetworkUrls;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.main.model.MainCacheDataModel;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.realpage.details.view.real.ChargeWallPaperActivity;
import com.quavafen.wallpaper.utils.WallPaperCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Job 1: tab 228 is the wallpaper home (the factory CommonApp registers); it lists the wallpapers and opens the details page. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Test
    public void wallpaperTabListsWallpapersAndOpensDetails() throws Exception {
        NetworkUrls.setHost("http://127.0.0.1:9/");
        new MainCacheDataModel(RuntimeEnvironment.getApplication())
                .saveTabsJson("[{\"id\":228,\"type\":1,\"index\":1,\"title\":\"Home\"}]");
        List<WallPaperSourceBean.RecordsBean> papers = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            WallPaperSourceBean.RecordsBean bean = new WallPaperSourceBean.RecordsBean();
            bean.setId(i);
            bean.setSourceUrlSmall("file:///none/" + i + ".jpg");
            papers.add(bean);
        }
        WallPaperCache.saveCachedPapers(papers);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainLooper.await(() -> !activity.getTabFragments().isEmpty());
        assertEquals(CheetahHomeFragment.class, activity.getTabFragments().get(0).getClass());
        ShadowLooper.idleMainLooper();

        RecyclerView list = activity.findViewById(R.id.rv_wallpaper_list);
        assertEquals(3, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_item_img).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChargeWallPaperActivity.class.getName(), details.getComponent().getClassName());
    }
}
