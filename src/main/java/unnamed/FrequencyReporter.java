package unnamed;

import java.util.ArrayList;

/**
 * 全局配置下发的广告频控参数
 */
public final class FrequencyReporter {
    private static int freqTime;
    private static int freqAdIdCeil;
    private static int fillSkipRate;
    private static ArrayList<String> fillAudience;

    private FrequencyReporter() {
    }

    public static synchronized void setFrequencyConfig(int time, int adIdCeil, int skipRate, ArrayList<String> audience) {
        freqTime = time;
        freqAdIdCeil = adIdCeil;
        fillSkipRate = skipRate;
        fillAudience = audience;
    }
}
