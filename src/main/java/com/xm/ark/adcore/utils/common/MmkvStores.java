package com.xm.ark.adcore.utils.common;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

/**
 * 按 id 复用的 MMKV 实例
 */
public final class MmkvStores {
    private static final Map<String, MMKV> STORES = new HashMap<>();

    private MmkvStores() {
    }

    public static synchronized MMKV get(String id) {
        MMKV mmkv = STORES.get(id);
        if (mmkv == null) {
            mmkv = MMKV.mmkvWithID(id);
            STORES.put(id, mmkv);
        }
        return mmkv;
    }
}
