package com.bytedance.applog;

public final class MdidMsaProvider extends BaseOaidProvider {

    public MdidMsaProvider() {
        super("com.mdid.msa");
    }

}
