package com.xm.ark.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.ext.AdWorkerExt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import unnamed.AdLoader2;

@RunWith(RobolectricTestRunner.class)
public class AdWorkerTest {

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void workerFromAdLoader2LoadsServerConfigAndReportsTheResult() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AtomicReference<String> failed = new AtomicReference<>();
        AtomicReference<Boolean> loaded = new AtomicReference<>(false);
        try (LocalAdServer server = new LocalAdServer()
                .on("/global/config", "{\"positionAdTypeConfigs\":[{\"adType\":1,\"expireTime\":30,\"overTime\":100}]}")
                .on("/position/config", "{\"adPosName\":\"home\",\"adPositionType\":1,\"stgId\":\"s1\","
                        + "\"adConfig\":[{\"adPlatform\":\"CSJ\",\"adId\":\"a1\",\"ecpm\":10,\"priorityS\":1}]}")) {
            AdWorkerExt worker = AdLoader2.createAdWorker(context, new SceneAdRequest("100"), null,
                    () -> {
                        loaded.set(true);
                        return Unit.INSTANCE;
                    }, null, msg -> {
                        failed.set(msg);
                        return Unit.INSTANCE;
                    });
            worker.load();
            await(() -> failed.get() != null || loaded.get());

            assertTrue(server.paths.stream().anyMatch(p -> p.endsWith("/position/config")));
            // 没有广告平台的实现: 加载走失败回调, 配置已缓存
            assertNotNull(failed.get());
            assertEquals(false, loaded.get());
            PositionConfigBean cached = AdConfigCache.loadPositionConfig("100");
            assertEquals("home", cached.getAdPosName());
            assertEquals(1, worker.getPositionType());
            assertTrue(!worker.isReady());
        }
    }

    @Test
    public void configErrorFromServerReachesTheListener() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AtomicReference<String> failed = new AtomicReference<>();
        try (LocalAdServer server = new LocalAdServer()) {
            AdWorkerExt worker = AdLoader2.createAdWorker(context, new SceneAdRequest("200"), null, null, null, msg -> {
                failed.set(msg);
                return Unit.INSTANCE;
            });
            worker.load();
            await(() -> failed.get() != null);
            assertNotNull(failed.get());
            assertNull(AdConfigCache.loadPositionConfig("200"));
        }
    }
}
