package com.obraren.tool.image.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * GlideRequests 使用的请求选项（Glide 注解处理器通常生成此类；此处手写，不生成与 GlideRequests 冲突的代码）
 */
public final class GlideOptions extends RequestOptions {
}
