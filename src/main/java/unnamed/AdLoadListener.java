package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

public interface AdLoadListener {
    void onAdLoad(StatisticsAdBean adBean, AdLoader statisticsAdLoader);
}
