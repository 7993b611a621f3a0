package com.xm.ark.privacyAgreement;

/**
 * 隐私协议状态: 用户同意后 agreed; 弹窗已出、尚未选择时 pending
 */
public class PrivacyAgreementHelper {
    public static final PrivacyAgreementHelper instance = new PrivacyAgreementHelper();

    private volatile boolean agreed;
    private volatile boolean pending;

    public boolean isAgreed() {
        return agreed;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
        this.pending = false;
    }
}
