package com.obraren.tool.router;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.Map;

import unnamed.ToolConfig;
import unnamed.ToolLaunchServiceImpl;

/**
 * 工具库的 ARouter 服务入口
 */
public class ToolRouter {

    public static final String PATH_TOOL_CONFIG = "/toolconfig/config";
    public static final String PATH_TOOL_LAUNCH = "/toollaunch/provider/ToolLaunchService";

    /** arouter-compiler 为本模块（AROUTER_MODULE_NAME=app）生成的路由根表 */
    private static final String ROUTE_ROOT = "com.alibaba.android.arouter.routes.ARouter$$Root$$app";

    private static final ToolRouter INSTANCE = new ToolRouter();

    public static ToolRouter getInstance() {
        return INSTANCE;
    }

    public ToolConfig getToolConfig() {
        return (ToolConfig) ARouter.getInstance().build(PATH_TOOL_CONFIG).navigation();
    }

    /**
     * ARouter.init 之后调用：登记生成的路由组（无 arouter-register 插件时 ARouter 只扫描安装包的 dex），
     * 以及 kotlinc 不做注解处理的 Kotlin 服务 ToolLaunchServiceImpl
     */
    public static void registerRoutes() {
        try {
            Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
            ((IRouteRoot) Class.forName(ROUTE_ROOT).getConstructor().newInstance()).loadInto(groups);
            for (Class<? extends IRouteGroup> group : groups.values()) {
                ARouter.getInstance().addRouteGroup(group.getConstructor().newInstance());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(PATH_TOOL_LAUNCH, RouteMeta.build(RouteType.PROVIDER,
                ToolLaunchServiceImpl.class, PATH_TOOL_LAUNCH, "toollaunch", -1, Integer.MIN_VALUE)));
    }
}
