package com.quavafen.wallpaper.realpage.details.view.real;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * 充电/微信壁纸打开的详情页; 参数由 ChargeWallPaperActivity$$ARouter$$Autowired 从 Intent 注入
 * (ChargeReceiver.openWallPaper, LazyWxShowListAdapter)
 */
public class ChargeWallPaperActivity extends LazyWallpaperActivity {
    int pageType;
    String pageSource;
    int categoryId;
    int sortId;
    /** ChargeReceiver 在此放入壁纸类型 */
    int pageOffset;
    String searchKeyword;
    int layoutType;
    int emptyMode;
    int displayMode;
    boolean keepAlive;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 即 ARouter.getInstance().inject(this) 所调用的注入类; 直接调用, 不依赖路由表里的 AutowiredService
        new ChargeWallPaperActivity$$ARouter$$Autowired().inject(this);
        super.onCreate(savedInstanceState);
    }
}
