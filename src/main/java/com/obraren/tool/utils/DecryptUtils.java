package com.obraren.tool.utils;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * 由资源地址得到固定的摘要串 (MD5), 壁纸下载用它作文件名 (DecryptHelper)
 */
public class DecryptUtils {
    public static String decrypt(String text) {
        return EncryptUtils.encryptMD5ToString(text);
    }
}
