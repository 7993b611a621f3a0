package com.obraren.tool.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 泛型参数读取工具：沿着接口的泛型参数逐层向内取出 Class
 */
public class GenericTypeUtils {

    /**
     * 一层泛型的取法：depth 为层级，index 为该层第几个类型参数
     */
    public static class TypeArgSpec {
        public final int depth;
        public final int index;

        public TypeArgSpec(int depth, int index) {
            this.depth = depth;
            this.index = index;
        }
    }

    /**
     * 例如 obj 实现 IResponse&lt;List&lt;X&gt;&gt;，specs 为 (0,0),(1,0) 时返回 X
     */
    public static Class getInterfaceArgClass(Object obj, int interfaceIndex, List<TypeArgSpec> specs) {
        Type type = obj.getClass().getGenericInterfaces()[interfaceIndex];
        for (TypeArgSpec spec : specs) {
            type = ((ParameterizedType) type).getActualTypeArguments()[spec.index];
        }
        if (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getRawType();
        }
        return type instanceof Class ? (Class) type : Object.class;
    }
}
