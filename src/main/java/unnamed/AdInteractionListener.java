package unnamed;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdItem;

/**
 * 互动广告回调: 加载结果 (HdAdManager) 与展示后的关闭/点击 (HdAdData)
 */
public interface AdInteractionListener {
    void onAdLoaded(HdAdItem adData);

    default void onFail(String msg) {
    }

    default void onClose() {
    }

    default void onAdClick() {
    }
}
