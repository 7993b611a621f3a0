package unnamed;

import android.graphics.Bitmap;

/**
 * 渲染结果：一张离屏位图
 */
public class RenderedView {
    public Bitmap bitmap;

    public RenderedView(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
