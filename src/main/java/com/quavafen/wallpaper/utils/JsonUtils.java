package com.quavafen.wallpaper.utils;

import com.alibaba.fastjson.JSON;

public class JsonUtils {

    public static <T> T convert(Object object, Class<T> clazz) {
        T t = JSON.parseObject(JSON.toJSONString(object), clazz);
        if (0x4000000L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");};
        return t;
    }
}
