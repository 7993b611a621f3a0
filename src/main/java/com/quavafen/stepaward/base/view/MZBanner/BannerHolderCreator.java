package com.quavafen.stepaward.base.view.MZBanner;

/**
 * 用于创建 Holder 视图的工厂。
 */
public interface BannerHolderCreator<VH extends BannerHolder> {

    /**
     * Creates a new instance of a {@link com.quavafen.stepaward.base.view.MZBanner.BannerHolder} subclass.
     *
     * @return the newly created {@link BannerHolder} instance.
     */
    VH createHolder();
}
