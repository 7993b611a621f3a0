package com.bytedance.applog;

public final class AsusDidProvider extends BaseOaidProvider {

    public AsusDidProvider() {
        super("com.asus.msa.SupplementaryDID");
    }
}
