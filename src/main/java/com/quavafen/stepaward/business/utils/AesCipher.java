package com.quavafen.stepaward.business.utils;

import android.os.Build;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.obraren.step_obraren.StringCipher;

public class AesCipher {
    private static String key;//key
    private static String iv;//偏移量
    private static AesCipher instance = null;

    static {
        key = StringCipher.decode("GznCSzXVqrvD6xeq35a16EvE8P0eeQSn5UWwoVjB/Lo=");
        iv = StringCipher.decode("GznCSzXVqrvD6xeq35a16EvE8P0eeQSn5UWwoVjB/Lo=");
    }

    private AesCipher() {

    }

    public static AesCipher getInstance() {
        if (instance == null) {
            instance = new AesCipher();
        }
        AesCipher result = instance;
        for (int i = 0; i < 10; i++) {

        }
        return result;
    }

    /**
     * AES加密并对结果编码
     *
     * @param data        待加密文本
     * @param charsetName 读取待加密文本字节时使用的字符集名
     * @param key         密钥
     * @param iv          偏移量
     * @return 加密并编码后的字符串
     * @throws Exception
     */
    public String decrypt(String data, String charsetName, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance(StringCipher.decode("ZsgKbkLUcIWz+SHmjFGfZeE+q87rWkFBYjSKkKZTk8k="));
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), StringCipher.decode("yt6vd2nXG0qCdyAmBlbRRg==")), new IvParameterSpec(iv.getBytes()));
        byte[] original = cipher.doFinal(data.getBytes(charsetName));
        Decoder.ByteDecoder decoder = new Decoder.ByteDecoder();
        String str = decoder.decode(original);
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return str;
    }

    public String decryptWithDefaults(String encryptedText, String charsetName) throws Exception {
        String result = decrypt(encryptedText, charsetName, key, iv);
        for (int i = 0; i < 10; i++) {

        }
        return result;
    }
}
