package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.obraren.step_obraren.StringCipher;

public class AdComponentLoaderFactory {
    static AdLoader createLoader(Context context,
                                 AdSource source,
                                 PositionConfigBean.PositionConfigItem positionConfigItem,
                                 IAdListener listener,
                                 AdWorkerParams adWorkerParams,
                                 String adPlatform) {
        AdSource adSource = source;

        String adSourceType;
        if (adSource != null) {
            adSourceType = adSource.getSourceType();
        } else {
            adSourceType = "";
        }

        // 从这里开始反射取各个业务类型对象，用于后面生产Loader --- begin
        String targetTypeNameBySourceType = getTargetTypeNameBySourceType(adSourceType);
        String msg = StringCipher.decrypt("QYid3Igf3VaLgnrMRXqQ7W+MuXEslGswQ5d9bF1nKgE=") + adPlatform + StringCipher.decrypt("A9Tq/E9F6986sHmL/igtMQ==");
        String targetMsg = StringCipher.decrypt("IbnbbIo+sgbwujEVljwekzKO3sFCi8E0Ts1uUaZQEfc=") + targetTypeNameBySourceType;

        IAdComponentLoaderGenerator iAdComponentLoaderGenerator = reflectGenerateInterface(targetTypeNameBySourceType);
        // 从这里开始反射取各个业务类型对象，用于后面生产Loader --- end

        //反射获取IAdComponentLoaderGenerator成功与否
        //成功：调用其createLoader方法并返回；
        // 失败：不生产出Loader，返回null
        if (null != iAdComponentLoaderGenerator) {
            String generatorMsg = StringCipher.decrypt("BFA/rcfPw+Z3UPWUAozE/9EXQx1vqXKcVzTDjl5JJPQ=") + targetTypeNameBySourceType + StringCipher.decrypt("kc9A3cEoQg/XtY12YO0e2A==") + iAdComponentLoaderGenerator.getClass().getSimpleName();
            return iAdComponentLoaderGenerator.createLoader(context, source, positionConfigItem, listener, adWorkerParams, adPlatform);
        }
        return null;
    }

    /**
     * 存放各个广告业务实现的包结构
     */
    private static String getCommonComponentPackage(String adSourceType) {
        return StringCipher.decrypt("zAJKXelgHWnAnEASTLoGwA==") + adSourceType.toLowerCase() + StringCipher.decrypt("RHi3OSVztl1hS6QMOJg0aw==");
    }

    /**
     * 广告源实现类的反射全名
     */
    private static String getTargetAdSourceFullName(String adSourceType) {
        return getCommonComponentPackage(adSourceType) + StringCipher.decrypt("IUbRChknUh0od9NYXy8fRQ==") + adSourceType + StringCipher.decrypt("roIBYrplIrydZe0hyTCb2g==");
    }

    /**
     * 各个业务反射入口，每个业务实现IAdComponentLoaderGenerator，并保障有默认构造器
     */
    private static String getTargetTypeNameBySourceType(String adSourceType) {
        return getCommonComponentPackage(adSourceType) + StringCipher.decrypt("IUbRChknUh0od9NYXy8fRQ==") + adSourceType + StringCipher.decrypt("P8oc/hT9egZkmGAVQvQkEsaQGDoel5K8GtOOc981b/U=");
    }

    /**
     * 广告源反射结果
     *
     * @param targetTypeNameBySourceType 广告源具体实现类名
     * @return AdSource 的实现，失败时为null
     */
    private static AdSource reflectAdSource(String targetTypeNameBySourceType) {
        StringCipher.decrypt("NM/odTE/2DKWsffRVvdrnq9O50LWlVxTF0DXJdmrxaE=");
        String reflectMsg = StringCipher.decrypt("INTY+gsFuAFArz+v1T7rGPi4s5NUITROKLkgw9NSyPQ=") + targetTypeNameBySourceType;
        try {
            Class classType = Class.forName(targetTypeNameBySourceType);
            return (AdSource) classType.newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 业务类型的反射结果，每个广告业务类型都是一个IAdComponentLoaderGenerator的实现类，并保障有默认参数构造方法
     *
     * @param targetTypeNameBySourceType 类加载需要的类名
     * @return 业务类型的 IAdComponentLoaderGenerator 接口实现，失败时为null
     */
    private static IAdComponentLoaderGenerator reflectGenerateInterface(String targetTypeNameBySourceType) {
        try {
            Class classType = Class.forName(targetTypeNameBySourceType);
            return (IAdComponentLoaderGenerator) classType.newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 通过反射创建对应的广告源
     *
     * @param adSourceType 广告源类型
     * @return 广告源数据的抽象接口
     */
    public static AdSource tryCreateAdSource(String adSourceType) {
        String adSourceFullNamne = getTargetAdSourceFullName(adSourceType);
        return reflectAdSource(adSourceFullNamne);
    }
}
