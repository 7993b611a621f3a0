package com.obraren.tool.router;

import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.ToolConfig;

/**
 * 工具库的 ARouter 服务入口
 */
public class ToolRouter {

    public static final String PATH_TOOL_CONFIG = "/toolconfig/config";

    private static final ToolRouter INSTANCE = new ToolRouter();

    public static ToolRouter getInstance() {
        return INSTANCE;
    }

    public ToolConfig getToolConfig() {
        return (ToolConfig) ARouter.getInstance().build(PATH_TOOL_CONFIG).navigation();
    }
}
