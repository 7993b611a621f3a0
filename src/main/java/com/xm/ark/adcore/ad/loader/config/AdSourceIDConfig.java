package com.xm.ark.adcore.ad.loader.config;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.step_obraren.StringCipher;

import java.util.ArrayList;
import java.util.List;

/**
 * 配置信息
 */
public class AdSourceIDConfig {

    public static final int BIDDING_MODE_S2S = 1;
    public static final int BIDDING_MODE_C2S = 2;

    /**
     * 广告平台
     */
    @JSONField(name = "platform")
    public String platform;


    @JSONField(name = "appId")
    public String appId;

    /**
     * 不同渠道的 appKey
     */
    @JSONField(name = "appKey")
    public String appKey;

    @JSONField(name = "appSecretKey")
    public String appSecret;

    @JSONField(name = "bidType")
    public int bidType = BIDDING_MODE_C2S;// 竞价方式


    public List<String> toList() {
        List<String> stringList = new ArrayList<>();
        stringList.add(appId);
        stringList.add(appKey);
        stringList.add(appSecret);
        return stringList;
    }

    @Override
    @NonNull
    public String toString() {
        return StringCipher.decode("2zXSoYM+yc8HqUF+Sjm+FMf+93zVft5H28gRlN3Woec=") + platform + '\'' +
                StringCipher.decode("3Hfe45DgbYYkMbJsEUHrmA==") + appId + '\'' +
                StringCipher.decode("IEZVaphOQ20Be83IMTnE4k==") + appKey + '\'' +
                StringCipher.decode("XBOZJA5f4jNrX4QOfbAkYZ==") + appSecret + '\'' +
                StringCipher.decode("gY/Zre8rX4upck+VDTD8sA==") + bidType +
                '}';
    }
}
