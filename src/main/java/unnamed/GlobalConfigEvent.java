package unnamed;

import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

/**
 * 全局广告配置已更新 (EventBus 事件)
 */
public class GlobalConfigEvent {
    private final GlobalConfigBean config;

    public GlobalConfigEvent(GlobalConfigBean config) {
        this.config = config;
    }

    public GlobalConfigBean getConfig() {
        return config;
    }
}
