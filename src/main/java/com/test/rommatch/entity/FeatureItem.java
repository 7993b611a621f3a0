package com.test.rommatch.entity;

import android.os.Build;

import java.io.Serializable;

/**
 * 机型特征: key 为 Build 字段 (brand, manufacturer, model, display) 或 sdk,
 * condition 为 equal (默认), contain 或 min (sdk 下限)
 */
public class FeatureItem implements Serializable {
    private String key;
    private String value;
    private String condition;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public String getCondition() { return condition; }
    public void setCondition(String condition) { this.condition = condition; }

    public boolean matches() {
        if (key == null || value == null) {
            return true;
        }
        if ("sdk".equals(key)) {
            int sdk = Integer.parseInt(value);
            return "min".equals(condition) ? Build.VERSION.SDK_INT >= sdk : Build.VERSION.SDK_INT == sdk;
        }
        String actual;
        switch (key) {
            case "brand": actual = Build.BRAND; break;
            case "manufacturer": actual = Build.MANUFACTURER; break;
            case "model": actual = Build.MODEL; break;
            case "display": actual = Build.DISPLAY; break;
            default: return false;
        }
        if (actual == null) {
            return false;
        }
        return "contain".equals(condition) ? actual.toLowerCase().contains(value.toLowerCase()) : actual.equalsIgnoreCase(value);
    }
}
