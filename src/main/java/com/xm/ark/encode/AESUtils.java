package com.xm.ark.encode;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密 (AES/ECB/PKCS5Padding, Base64)。
 * 服务端约定的密钥不在代码中: 使用前由接入方通过 {@link #setKey(String)} 给出, 未给出时加解密抛出异常。
 */
public final class AESUtils {
    private static String key;

    private AESUtils() {
    }

    public static void setKey(String aesKey) {
        key = aesKey;
    }

    public static String encrypt(String content) throws Exception {
        byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(content.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String content) throws Exception {
        byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(content, Base64.NO_WRAP));
        return new String(out, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode) throws Exception {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalStateException("AES key not set");
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"));
        return cipher;
    }
}
