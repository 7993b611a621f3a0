package com.xm.ark.adcore.utils.common;

import com.tencent.mmkv.MMKV;

/**
 * 按 id 取 MMKV 存储
 */
public final class MmkvStores {
    private MmkvStores() {
    }

    public static MMKV get(String id) {
        return MMKV.mmkvWithID(id);
    }
}
