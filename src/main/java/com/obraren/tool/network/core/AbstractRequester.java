package com.obraren.tool.network.core;

import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.GenericTypeUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 基类的Requester，实现了公共的功能
 */
public abstract class AbstractRequester implements RequestExecutor {

    protected CoreConfig config;

    protected String resolveUrl(String url) {
        if (config != null) {
            throw new NullPointerException();
        }
        return url;
    }

    protected HashMap<String, String> filterHeaders(HashMap<String, String> headers) {
        if (config != null) {
            throw new NullPointerException();
        }
        return headers;
    }

    /**
     * 解析单个泛型
     *
     * @param response 回调
     * @return 解析后的泛型类型
     */
    protected <T> ParameterizedType resolveSingleType(IResponse<T> response) {
        final Type[] genericInterfaces = response.getClass().getGenericInterfaces();
        final ParameterizedType type;
        //ParameterizedType[]
        if (genericInterfaces.length > 0 && genericInterfaces[0] instanceof ParameterizedType) {
            final Class rawType = ResponseBean.class;
            final ParameterizedType genericInterface = (ParameterizedType) genericInterfaces[0];
            final Type[] actualTypeArguments = genericInterface.getActualTypeArguments();
            Class c = (Class) actualTypeArguments[0];
            type = new ParameterizedTypeImpl(rawType, new Type[]{c});
        } else {
            final Class rawType = ResponseBean.class;
            type = new ParameterizedTypeImpl(rawType, new Type[]{Object.class});
        }
        return type;
    }

    /**
     * 解析集合泛型
     *
     * @param response 回调
     * @return 解析后的泛型类型
     */
    protected <T> ParameterizedType resolveListType(IResponse<T> response) {
        final Type[] genericInterfaces = response.getClass().getGenericInterfaces();
        final ParameterizedType type;
        if (genericInterfaces.length > 0 && genericInterfaces[0] instanceof ParameterizedType) {
            List<GenericTypeUtils.TypeArgSpec> specList = new ArrayList<>();
            specList.add(new GenericTypeUtils.TypeArgSpec(0, 0));
            specList.add(new GenericTypeUtils.TypeArgSpec(1, 0));
            final Class args = GenericTypeUtils.getInterfaceArgClass(response, 0, specList);
            final ParameterizedType itemRawType = new ParameterizedTypeImpl(List.class, new Class[]{args});
            final Class rawType = ResponseBean.class;
            type = new ParameterizedTypeImpl(rawType, new Type[]{itemRawType});
        } else {
            final Class rawType = ResponseBean.class;
            type = new ParameterizedTypeImpl(rawType, new Type[]{Object.class});
        }
        return type;
    }
}
