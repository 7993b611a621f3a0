package com.xm.ark.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdCountManager;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.ad.loader.cache.AdLoaderCache2;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.ext.AdWorkerExt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import unnamed.AdLoader2;

@RunWith(RobolectricTestRunner.class)
public class AdEngineRulesTest {

    private static PositionConfigBean position(int type, boolean enableCache) {
        PositionConfigBean bean = new PositionConfigBean();
        bean.setAdPosName("pos");
        bean.setAdPositionType(type);
        bean.setEnableCache(enableCache);
        bean.setAdConfig(new ArrayList<>());
        return bean;
    }

    @Test
    public void loadedAdShowsAndCountsTodaysShows() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AdConfigCache.savePositionConfig("300", position(2, false));
        AtomicBoolean loaded = new AtomicBoolean();
        AtomicBoolean showed = new AtomicBoolean();
        AdWorkerExt worker = AdLoader2.createAdWorker(context, new SceneAdRequest("300"), null, () -> {
            loaded.set(true);
            return Unit.INSTANCE;
        }, null, null, () -> {
            showed.set(true);
            return Unit.INSTANCE;
        });
        TestLoader loader = new TestLoader(context, "p300", 20, 2);
        int before = AdCountManager.getInstance().getPositionShowCount(2);

        worker.setLoaderAndLoad(loader);
        AdWorkerTest.await(loaded::get);
        assertTrue(worker.isReady());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        worker.show(activity);
        AdWorkerTest.await(showed::get);
        assertTrue(loader.shown);
        assertTrue(showed.get());
        assertEquals(before + 1, AdCountManager.getInstance().getPositionShowCount(2));
        assertTrue(AdCountManager.getInstance().getPositionLoadCount(2) >= before + 1);
        // 已展示的广告源不再从缓存中取出
        assertNull(AdLoaderCache2.getNormalCache().peekLoader(worker.getCacheKey()));
    }

    @Test
    public void cachedAdOfThePositionIsUsedWithoutRequest() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AdConfigCache.savePositionConfig("400", position(3, true));
        TestLoader cached = new TestLoader(context, "p400", 30, 3);
        AdLoaderCache2.getNormalCache().storeLoader("400", cached);
        AtomicBoolean loaded = new AtomicBoolean();
        AdWorkerExt worker = AdLoader2.createAdWorker(context, new SceneAdRequest("400"), null, () -> {
            loaded.set(true);
            return Unit.INSTANCE;
        });
        worker.load();
        AdWorkerTest.await(loaded::get);
        assertTrue(loaded.get());
        assertSame(cached, worker.getCurrentLoader());
        // 取出后缓存中没有了
        assertNull(AdLoaderCache2.getNormalCache().peekLoader("400"));
    }

    @Test
    public void cacheKeepsHighestEcpmFirstAndDropsExpiredEntries() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AdLoaderCache2 cache = AdLoaderCache2.getNormalCache();
        TestLoader low = new TestLoader(context, "low", 5, 4);
        TestLoader high = new TestLoader(context, "high", 50, 4);
        TestLoader mid = new TestLoader(context, "mid", 20, 4);
        cache.storeLoader("k", low);
        cache.storeLoader("k", high);
        cache.storeLoader("k", mid);
        assertSame(high, cache.peekLoader("k"));
        assertSame(high, cache.takeLoader("k"));
        assertSame(mid, cache.takeLoader("k"));
        assertSame(low, cache.peekLoader("k"));

        // 全局配置把类型 8 的缓存有效期设为 0 分钟: 放入即过期
        try (LocalAdServer server = new LocalAdServer()
                .on("/global/config", "{\"positionAdTypeConfigs\":[{\"adType\":8,\"expireTime\":0}]}")) {
            AdConfigManager.getInstance().refreshConfig();
            AdWorkerTest.await(() -> AdConfigManager.getInstance().getAdPositionConfig(8).expireTime == 0);
        }
        cache.storeLoader("e", new TestLoader(context, "old", 99, 8));
        Thread.sleep(5);
        assertNull(cache.peekLoader("e"));
    }
}
