package com.quavafen.wallpaper.realpage.details.view.real;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.MainLooper;
import com.obraren.wallpapersdk.service.VideoWallpaperService;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.utils.WallPaperCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.WallpaperPrefs;

/** The details page opened with the extras of ChargeReceiver/LazyWxShowListAdapter, and applying a wallpaper that the live wallpaper then plays. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperDetailsTest.NoLiveWallpaper.class)
public class WallpaperDetailsTest {

    /**
     * Robolectric 4.18.1's ShadowWallpaperManager names API 36 types and cannot load on SDK 35: this one stands in
     * for it. No live wallpaper is set yet.
     */
    @Implements(WallpaperManager.class)
    public static class NoLiveWallpaper {
        @Implementation
        protected WallpaperInfo getWallpaperInfo() {
            return null;
        }
    }

    private Application app;
    private File video;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        video = new File(app.getFilesDir(), "wave.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24});
        }
        List<WallPaperSourceBean.RecordsBean> list = new ArrayList<>();
        list.add(record(1, "sea", 2, "https://img.example/sea.jpg"));
        list.add(record(2, "wave", 1, video.getAbsolutePath()));
        WallPaperCache.saveCachedPapers(list);
    }

    private static WallPaperSourceBean.RecordsBean record(long id, String title, int type, String url) {
        WallPaperSourceBean.RecordsBean r = new WallPaperSourceBean.RecordsBean();
        r.setId(id);
        r.setTitle(title);
        r.setType(type);
        r.setSourceUrl(url);
        return r;
    }

    private ChargeWallPaperActivity open() {
        // 与 LazyWxShowListAdapter 相同的参数 (key 经同一 StringCipher 调用)
        Intent intent = new Intent(app, ChargeWallPaperActivity.class)
                .putExtra(StringCipher.decrypt("Xu1CLv+nEub9JwiZgp1mBw=="), 23)
                .putExtra(StringCipher.decrypt("ATVrOpYXd16twhKGBQqKzEnuWRlLWxq9hMO/fnDDk54="), 1)
                .putExtra(StringCipher.decrypt("GUcrArrIo4RwveGvQOuQdw=="), 1)
                .putExtra(StringCipher.decrypt("w1TPobVQ+MDBsHzOGfmJpw=="), 2);
        ChargeWallPaperActivity activity = Robolectric.buildActivity(ChargeWallPaperActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void detailsPageOpensWithItsExtras() {
        ChargeWallPaperActivity activity = open();
        assertEquals(23, activity.pageType);
        assertEquals(1, activity.targetPosition);
        assertEquals(1, activity.sortId);
        assertEquals(2, activity.emptyMode);
        LazyStaticWallpaperView page = (LazyStaticWallpaperView) activity.getCurrentPage();
        assertTrue(page instanceof LazyDynamicWallpaperView);
        assertEquals("wave", ((TextView) page.findViewById(R.id.tv_wallpaper_title)).getText().toString());
        assertEquals(2, page.getData().getId());
    }

    @Test
    public void applyWritesPrefsAndAsksForTheLiveWallpaperWhichPlaysIt() throws Exception {
        ChargeWallPaperActivity activity = open();
        ((LazyStaticWallpaperView) activity.getCurrentPage()).findViewById(R.id.tv_wallpaper_set).performClick();
        BottomSheetDialog dialog = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_desktop).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(video.getAbsolutePath(), WallpaperPrefs.getWallpaper(activity));
        assertTrue(WallpaperPrefs.isMute(activity));
        assertEquals(2, WallPaperCache.getCachedPaper().getId());
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, ask.getAction());
        assertEquals(new ComponentName(activity, VideoWallpaperService.class),
                ask.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        // 用户在系统页面应用后返回: 详情页结束
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());

        // 系统启动动态壁纸: 引擎循环播放保存的视频
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        WallpaperService.Engine engine = Robolectric.setupService(VideoWallpaperService.class).onCreateEngine();
        engine.onSurfaceCreated(new SurfaceView(app).getHolder());
        engine.onVisibilityChanged(true);
        MainLooper.await(() -> players.size() == 1 && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(video.getAbsolutePath()), players.get(0).getDataSource());
    }
}
