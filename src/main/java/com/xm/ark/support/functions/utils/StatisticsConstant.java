package com.xm.ark.support.functions.utils;

import com.obraren.step_obraren.StringCipher;

/**
 * 统计ID
 */
public class StatisticsConstant {

    /**
     * “好运转盘” 出现的activity位置
     */
    public static final String WheelFragment_Activity = StringCipher.decrypt("X+mafO1XNnnYxzsK8zPPBw==");
    /**
     * 成语答题页面出现的activity位置
     */
    public static final String IdiomAnswerFragment_Activity = StringCipher.decrypt("Lgq/MhV2hAfam0AjK081Ug==");

    /** 签到福利activity签到 */
    public static final String SdkSignFuliActivity_Activity = StringCipher.decrypt("k6nREwgVHLyTSMH7VoY8Iw==");
}
