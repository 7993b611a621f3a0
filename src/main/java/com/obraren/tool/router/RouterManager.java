package com.obraren.tool.router;

import unnamed.ToolConfig;

/**
 * 渠道、产品信息的提供者：都由 /toolconfig/config 服务（ToolConfig）提供
 */
public class RouterManager {

    private static final RouterManager INSTANCE = new RouterManager();

    public static RouterManager getInstance() {
        return INSTANCE;
    }

    public ToolConfig getChannelProvider() {
        return ToolRouter.getInstance().getToolConfig();
    }

    public ToolConfig getAppInfoProvider() {
        return ToolRouter.getInstance().getToolConfig();
    }
}
