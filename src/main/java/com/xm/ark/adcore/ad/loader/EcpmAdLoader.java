package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.obraren.step_obraren.StringCipher;

public class EcpmAdLoader extends BiddingStratifyGroup {

    public EcpmAdLoader(AdConfig config) {
        super(config);
        String tagPrefix = StringCipher.decrypt("CnVFLuupPM8HN+x/999rnQ==");
        String workerStrategy;
        if (AdConfig2.isStandardStrategy()) {
            workerStrategy = StringCipher.decrypt("Uui+z5+Ps9T8t3R8vpG/nB4Tz5dReelyIOa8I5LQN3s=");
        } else if (AdConfig2.isBlockLowEcpmStrategy()) {
            workerStrategy = StringCipher.decrypt("KnrcP57qjD90W4l46YtYH8n8VgVwDnGO53PRz+PwpHrBV4ZW1eOYzk1BDEN5oYJi");
        } else if (AdConfig2.isAlternateStrategy()) {
            workerStrategy = StringCipher.decrypt("NGbVIyt6cfoefBNRN3oNhmOLcPmRgQKRZmbAhVhGkQIhOSOeAyXM8A9LrIVq1iZH");
        } else if (AdConfig2.isAllowHighEcpmStrategy()) {
            workerStrategy = StringCipher.decrypt("uWUwTBcqP5hwNyh25yakAbxnw+gCC4FFxKyr3wm8Yx47UdnHegMTgSnFXnaaUu8K8mgnplYKiSAFcyPzI6+/Kg==");
            tagPrefix = StringCipher.decrypt("Kuag1Srf7eESlY/aOWAyUebyOax1NA2kTBya79C96lE=");
        } else {
            workerStrategy = "";
        }
        logTag = tagPrefix + StringCipher.decrypt("xyWtPdHWVwVPKfUo8Rlpww==") + positionKey
                + StringCipher.decrypt("Wn8sjDTcYADdIoCkzG6xDA==") + config.getConfigId()
                + StringCipher.decrypt("0vv7vrOtdzbPhmQ/hW04pw==") + groupIndex
                + StringCipher.decrypt("Hh0CmlTN8QEkoL5UGzaL+Q==") + workerStrategy
                + StringCipher.decrypt("38qrQfhknwuSdmtaIrVIHA==");
    }

    private boolean isBiddingOrMultilevel(AdLoader loader) {
        return loader != null && (loader.isBiddingMode() || loader.isMultilevelMode());
    }

    // Checks the loader's ecpm against the threshold of the active ecpm strategy
    private boolean isEcpmEligible(AdLoader loader) {
        double ecpm = loader.getEcpm();
        String ecpmMessage = logTag + StringCipher.decrypt("JJeszkf/5OU8MlfSdsMOkItf9gUuxufMrAdMPpcSQRk=") + ecpm;
        if (AdConfig2.isBlockLowEcpmStrategy()) {
            double blockBelowEcpm = AdConfig2.getBlockBelowEcpm() != null ? AdConfig2.getBlockBelowEcpm() : 0.0d;
            String thresholdMessage = logTag + StringCipher.decrypt("t/yztPUfTlThzHNfvow/HSpCU7TwzFIxV6TjIWt6q9E=") + blockBelowEcpm;
            return ecpm <= blockBelowEcpm;
        }
        if (AdConfig2.isAllowHighEcpmStrategy()) {
            Double allowHighestEcpm = AdConfig2.getAllowHighestEcpm();
            String thresholdMessage = logTag + StringCipher.decrypt("9tyvJWS0IOx9Y2wapf0HbcgVJhm/Yh9aSogFSfnjmA8=") + allowHighestEcpm;
            return allowHighestEcpm != null && ecpm < allowHighestEcpm;
        }
        return false;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void showAd(Activity activity, int windowWidth) {

    }

    @Override
    protected void onBiddingDecided(AdLoader result, AdLoader exposeLoader) {
        if (result != null) {
            double ecpm = result.getEcpm();
            String decidedMessage = logTag + StringCipher.decrypt("iRWG53B6CFjB9GflHYW+B/9oypz1VUX2e2wLcaoalkw=");
            if (isEcpmEligible(result)) {
                if (AdConfig2.isBlockLowEcpmStrategy()) {
                    String filterMessage = logTag + StringCipher.decrypt("tqkev6nJ7phu/8Ha0+pTQImkj8Z/KPrP2FTMyQIPClLkC8b2Qfj1nFUWY+dfY+WZbNefmf9kGdxjBTJkRaKsBSt3eZpsLXVrsCQv4cG3V/Q=");
                    logBuffer.append(StringCipher.decrypt("AuSes6sYToTVTppDf/xjkCNmbEgnzh9rSwdBz5A7Pi8A4NMtrWelpjCx59i/5zwccWqOh5v2o6qen0wTK5Ejuk7rSoVnWPQTF+O01NRfx0k="));
                } else if (AdConfig2.isAllowHighEcpmStrategy()) {
                    String filterMessage = logTag + StringCipher.decrypt("S8tykba44YALXfLGfcOAYYfimO2WLcHcjroRURvhsBQ=") + result.positionId + StringCipher.decrypt("FrFZ/svzOgfXUZWTUkQv7Q==") + ecpm + StringCipher.decrypt("GxydOrYEWlDuVkywFKk5zIE2YcU6WgpSmIXMPlSBcCQ=");
                    logBuffer.append(StringCipher.decrypt("AuSes6sYToTVTppDf/xjkCNmbEgnzh9rSwdBz5A7Pi8A4NMtrWelpjCx59i/5zwccWqOh5v2o6qen0wTK5EjuvtwGA5KdhKJUwER+7kbbvE="));
                }
                removeLoader(result);
            } else {
                logBuffer.append(StringCipher.decrypt("AuSes6sYToTVTppDf/xjkCNmbEgnzh9rSwdBz5A7Pi8A4NMtrWelpjCx59i/5zwccWqOh5v2o6qen0wTK5Ejui4pc8KcPBXEFovet8s02TU="));
                removeLoader(result);
                cacheLoader(workerKey, result);
                insertLoader(result);
            }
        }
    }

    @Override
    protected boolean replaceWithBetter(AdLoader result) {
        return false;
    }

    @Override
    protected void reportFailure(AdLoader loader) {
        String enterMessage = logTag + StringCipher.decrypt("EAa12PnmXjwd8hLyh0uKDJi4S3tUoCQ17/5OMqvtHLs=");
        if (isBiddingOrMultilevel(loader) && isEcpmEligible(loader)) {
            String skipMessage = logTag + StringCipher.decrypt("SKVGL+7ge4ujzeCkvnHL6QDYKvEkPTmdD+qdScuUW1c=")
                    + loader.getSceneAdId() + StringCipher.decrypt("vaCqIu14F2AJH3Yj0OwM6Q==")
                    + loader.getPositionId() + StringCipher.decrypt("vaCqIu14F2AJH3Yj0OwM6Q==")
                    + loader.getEcpm() + StringCipher.decrypt("ipgRu3wZ04Oer6Q0lNRkBmBJlz6KdpfizCpmdiz+CThwHtvt7z9tUzpfnUMbfGoJ");
            return;
        }
        super.reportFailure(loader);
    }

    @Override
    public void cacheLoader(String adWorkerKey, AdLoader adLoader) {
        String enterMessage = logTag + StringCipher.decrypt("R5zQncDmG5tk+i9+yI8wbiI1ZAVMCTbFYC0nOD0Ikaw=");
        if (isBiddingOrMultilevel(adLoader) && isEcpmEligible(adLoader)) {
            String skipMessage = logTag + StringCipher.decrypt("SKVGL+7ge4ujzeCkvnHL6QDYKvEkPTmdD+qdScuUW1c=")
                    + adLoader.getSceneAdId() + StringCipher.decrypt("vaCqIu14F2AJH3Yj0OwM6Q==")
                    + adLoader.getPositionId() + StringCipher.decrypt("vaCqIu14F2AJH3Yj0OwM6Q==")
                    + adLoader.getEcpm() + StringCipher.decrypt("ipgRu3wZ04Oer6Q0lNRkBjiOxTfMhswFhg0aQEOZf8ld0pyHDO7uvd1bAuZ0DkhT");
            return;
        }
        super.cacheLoader(adWorkerKey, adLoader);
    }

}
