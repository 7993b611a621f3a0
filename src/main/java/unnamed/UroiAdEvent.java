package unnamed;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;

import org.json.JSONObject;

/**
 * 穿山甲 UROI 广告事件 (由 Builder 组装)
 */
public final class UroiAdEvent {
    final JSONObject fields = new JSONObject();

    private UroiAdEvent() {
    }

    public static final class Builder {
        private final UroiAdEvent event = new UroiAdEvent();

        private Builder put(String key, Object value) {
            try {
                event.fields.put(key, value instanceof Enum ? ((Enum<?>) value).name() : value);
            } catch (Exception ignored) {
            }
            return this;
        }

        public Builder setAction(String action) {
            return put("action", action);
        }

        public Builder setOperate(UROIAdEnum.Operate operate) {
            return put("operate", operate);
        }

        public Builder setAdn(UROIAdEnum.ADN adn) {
            return put("adn", adn);
        }

        public Builder setShow(boolean show) {
            return put("show", show);
        }

        public Builder setAdType(String adType) {
            return put("ad_type", adType);
        }

        public Builder setSdkVersion(String sdkVersion) {
            return put("sdk_version", sdkVersion);
        }

        public Builder setInstanceId(String instanceId) {
            return put("instance_id", instanceId);
        }

        public Builder setUnionType(UROIAdEnum.UnionType unionType) {
            return put("union_type", unionType);
        }

        public Builder setEcpm(String ecpm) {
            return put("ecpm", ecpm);
        }

        public UroiAdEvent build() {
            return event;
        }
    }
}
