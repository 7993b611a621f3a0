package com.quavafen.stepaward.base.view.MZBanner;

import android.content.Context;
import android.view.View;

/**
 * Banner 页面的视图持有者
 */
public interface BannerHolder<T> {
    /**
     * 创建View
     *
     * @param context 上下文
     * @return 创建的View
     */
    View createView(Context context);

    /**
     * 在这里对你的layoutView的控件进行数据绑定
     *
     * @param context 上下文
     * @param position 当前页面位置
     * @param data 数据
     */
    void onBind(Context context, int position, T data);
}
