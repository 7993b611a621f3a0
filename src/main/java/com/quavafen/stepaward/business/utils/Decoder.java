package com.quavafen.stepaward.business.utils;

import android.util.Base64;

/**
 * 字节编码
 */
public class Decoder {

    /** 把字节编码为 Base64 文本 */
    public static class ByteDecoder {
        public String decode(byte[] bytes) {
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        }
    }
}
