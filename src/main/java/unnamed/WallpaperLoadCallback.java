package unnamed;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;

import java.io.File;

/**
 * 壁纸资源加载结果回调
 */
public interface WallpaperLoadCallback {
    void onLoaded(WallPaperSourceBean.RecordsBean item, File file);

    void fail();
}
