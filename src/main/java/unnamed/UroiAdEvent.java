package unnamed;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;

import org.json.JSONObject;

/**
 * 穿山甲 UROI 广告事件
 */
public class UroiAdEvent {
    final JSONObject data;

    private UroiAdEvent(JSONObject data) {
        this.data = data;
    }

    public static class Builder {
        private final JSONObject data = new JSONObject();

        private Builder put(String key, Object value) {
            try {
                data.put(key, value);
            } catch (Exception ignored) {
            }
            return this;
        }

        public Builder setAction(String action) {
            return put("action", action);
        }

        public Builder setOperate(UROIAdEnum.Operate operate) {
            return put("operate", String.valueOf(operate));
        }

        public Builder setAdn(UROIAdEnum.ADN adn) {
            return put("adn", String.valueOf(adn));
        }

        public Builder setShow(boolean show) {
            return put("show", show);
        }

        public Builder setAdType(String adType) {
            return put("ad_type", adType);
        }

        public Builder setSdkVersion(String version) {
            return put("sdk_version", version);
        }

        public Builder setInstanceId(String instanceId) {
            return put("instance_id", instanceId);
        }

        public Builder setUnionType(UROIAdEnum.UnionType unionType) {
            return put("union_type", String.valueOf(unionType));
        }

        public Builder setEcpm(String ecpm) {
            return put("ecpm", ecpm);
        }

        public UroiAdEvent build() {
            return new UroiAdEvent(data);
        }
    }
}
