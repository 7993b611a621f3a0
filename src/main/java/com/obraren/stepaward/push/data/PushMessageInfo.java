package com.obraren.stepaward.push.data;

/**
 * 推送消息内容：passThrough 0 为通知消息；responseType 0 ARouter 路由，1 跳转协议；responseParams 为路由或协议
 */
public class PushMessageInfo extends MessageInfo {

    private int passThrough;
    private int responseType;
    private String responseParams;

    public int getPassThrough() {
        return passThrough;
    }

    public void setPassThrough(int passThrough) {
        this.passThrough = passThrough;
    }

    public int getResponseType() {
        return responseType;
    }

    public void setResponseType(int responseType) {
        this.responseType = responseType;
    }

    public String getResponseParams() {
        return responseParams;
    }

    public void setResponseParams(String responseParams) {
        this.responseParams = responseParams;
    }

    @Override
    public String toString() {
        return "PushMessageInfo{passThrough=" + passThrough + ", responseType=" + responseType
                + ", responseParams='" + responseParams + "'}";
    }
}
