package com.xm.ark.base.beans.wx;

import lombok.Data;

/**
 * 账号登录/绑定结果 (服务器返回)
 */
@Data
public class WxUserLoginResult {
    private long ctime;
    private long currentTimeStamp;
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    private String aliUserId;
}
