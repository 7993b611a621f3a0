package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.obraren.step_obraren.StringCipher;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class BannerAdLoader extends AdLoader {

    //是否支持缓存
    private final AtomicBoolean mIsSupportCache = new AtomicBoolean(false);

    public BannerAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, requestId);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public boolean isSupportCache() {
        return mIsSupportCache.get();
    }

    @Override
    protected void doShow(Activity activity) {
        params.getBannerContainer().setVisibility(View.VISIBLE);
    }

    /**
     * 上报加载失败，转到下一个广告源
     */
    @Override
    protected void loadAfterInit() {
        loadFailStat(-100, StringCipher.decrypt("O3t0VC9XlM6RcfzROvMktXqqGRGnxBwGhraBqEw+MwTGqg1RoWGOlIYmdMJVQjPt"));
        loadNext();
    }
}
