package com.xm.ark.base.utils;

import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.utils.common.MmkvStores;

/**
 * MMKV 入口
 */
public final class MMKVUtils {
    private MMKVUtils() {
    }

    public static MMKV mmkvWithID(String id) {
        return MmkvStores.get(id);
    }
}
