package com.xm.ark.base.beans.wx;

import lombok.Data;

/**
 * 微信授权登录结果
 */
@Data
public class WxLoginResult {
    private int resultCode;
    private String errMsg;
    private String openId;
    private String unionId;
    private boolean hasBindBefore;
    private UserInfo userInfo;

    public boolean isSuccess() {
        return resultCode == 0;
    }

    /** 微信用户资料 */
    @Data
    public static class UserInfo {
        private String nickName;
        private String iconUrl;
    }
}
