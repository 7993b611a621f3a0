package com.xm.ark.statistics.third_party;

import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

public class ThirdPartyStatisticsHolder
{
    private static volatile IThirdPartyStatistics instance;

    public static IThirdPartyStatistics getInstance()
    {
        if (instance == null)
            synchronized (IThirdPartyStatistics.class)
            {
                if (instance == null)
                    initInstance();
            }
        return instance;
    }

    private static void initInstance()
    {
        IModuleSceneAdService moduleSceneAdService = ModuleService.getService(IModuleSceneAdService.class);

        if ((!moduleSceneAdService.isSceneAdParamEmpty()) && moduleSceneAdService.getThirdPartyStatisticsClass() != null)
        {
            IThirdPartyStatistics statistics = null;
            Class<? extends IThirdPartyStatistics> cls = moduleSceneAdService.getThirdPartyStatisticsClass();
            try
            {
                statistics = cls.newInstance();
                instance = statistics;
            }
            catch (Exception e)
            {

            }
        }

        // fall back to the default implementation when no custom class could be created
        if (instance == null)
        {
            instance = new DefaultStatistics();
        }
    }
}
