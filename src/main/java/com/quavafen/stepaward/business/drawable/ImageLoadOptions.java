/*
 * Holds a set of image-loading settings built on Glide types such as DecodeFormat,
 * DownsampleStrategy and Transformation. The nested builder collects values, and build() passes
 * the builder to the private constructor, which copies every field across one to one. After that
 * the options object exposes its values through getters and has no setters. setErrorId is the
 * builder's only setter, so a built instance carries errorId plus the builder's defaults for
 * everything else.
 */
package com.quavafen.stepaward.business.drawable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.quavafen.stepaward.business.event.ImageRequestOptions;

/**
 * description ：图片加载配置类
 */
public class ImageLoadOptions extends ImageRequestOptions {

    /** 加载的资源ID **/
    private int placeholderId;
    /** 加载的资源宽度 **/
    private int overrideWidth;
    /** 加载的资源高度 **/
    private int overrideHeight;
    /** 加载失败图片资源ID **/
    private int errorId;
    /** 加载啊为空图片资源ID **/
    private int fallbackId;
    /** 重试次数 **/
    private int retryCount;
    /** 压缩质量 **/
    private int compressQuality;

    /**
     * Taken from the builder, where it starts at 0 and no setter changes it, so getCacheFlags
     * returns 0.
     */
    private int cacheFlags;

    /** 加载的资源Drawable **/
    private Drawable placeholderDrawable;
    /** 加载失败Drawable **/
    private Drawable errorDrawable;

    private boolean cacheable;
    private boolean skipMemory;
    private boolean dontAnimate;
    private boolean lazyLoad;

    /** 缩放的倍数 **/
    private float sizeMultiplier;
    /** 宽高比 **/
    private float aspectRatio;

    private DownsampleStrategy downsampleStrategy;
    private DecodeFormat decodeFormat;
    private Resources.Theme theme;
    private com.bumptech.glide.load.Transformation transformation;
    /**
     * Like cacheFlags, it is copied from the builder, stays 0 and is read through
     * getOverrideFlags.
     */
    private int overrideFlags;

    /**
     * 获取缓存的标识
     *
     * @return 缓存的标识
     */
    public int getCacheFlags() {
        int cacheFlags = this.cacheFlags;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return cacheFlags;
    }

    /**
     * 获取解码的格式
     *
     * @return 解码的格式
     */
    public DecodeFormat getDecodeFormat() {
        // Returns null unless the builder held a DecodeFormat; no builder setter assigns one, so a
        // built instance gives null here.
        DecodeFormat decodeFormat = this.decodeFormat;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return decodeFormat;
    }

    /**
     * 获取图片资源的ID
     *
     * @return 图片资源的ID
     */
    public int getPlaceholderId() {
        // Defaults to 0, which Android never assigns as a real resource id, so a result of 0 means
        // no placeholder was set.
        int placeholderId = this.placeholderId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return placeholderId;
    }

    /**
     * 获取缩放的倍数
     *
     * @return 缩放的倍数
     */
    public float getSizeMultiplier() {
        // The builder default is -1F, which lies outside Glide's accepted sizeMultiplier range of
        // 0 to 1, so the value marks "not set" rather than a usable multiplier.
        float sizeMultiplier = this.sizeMultiplier;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return sizeMultiplier;
    }

    /**
     * 获取宽高比
     *
     * @return 宽高比
     */
    public float getAspectRatio() {
        // Also defaults to -1F in the builder, since no setter writes it.
        float aspectRatio = this.aspectRatio;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return aspectRatio;
    }

    /**
     * 获取加载失败的Drawable资源
     *
     * @return 加载失败的Drawable资源
     */
    public Drawable getErrorDrawable() {
        Drawable errorDrawable = this.errorDrawable;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // Drawables are object references, so this returns the same instance the builder held, not
        // a copy.
        return errorDrawable;
    }

    /**
     * 获取重试次数
     *
     * @return 重试次数
     */
    public int getRetryCount() {
        // Defaults to -1 in the builder. For example, new
        // ImageLoadOptionsBuilder().setErrorId(id).build().getRetryCount() returns -1.
        int retryCount = this.retryCount;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return retryCount;
    }

    /**
     * 获取标识
     *
     * @return 标识
     */
    public int getOverrideFlags() {
        int overrideFlags = this.overrideFlags;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return overrideFlags;
    }

    /**
     * 获取图片资源的Drawable
     *
     * @return 图片资源的Drawable
     */
    public Drawable getPlaceholderDrawable() {
        Drawable placeholderDrawable = this.placeholderDrawable;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return placeholderDrawable;
    }

    /**
     * 获取缩略的策略
     *
     * @return 缩略的策略
     */
    public DownsampleStrategy getDownsampleStrategy() {
        // Null unless set; the builder leaves it null.
        DownsampleStrategy downsampleStrategy = this.downsampleStrategy;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return downsampleStrategy;
    }

    /**
     * 获取图片资源的高度
     *
     * @return 图片资源的高度
     */
    public int getOverrideHeight() {
        // Width and height both default to 0 because the builder's fields start at the int
        // default.
        int overrideHeight = this.overrideHeight;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return overrideHeight;
    }

    /**
     * 获取图片资源的宽度
     *
     * @return 图片资源的宽度
     */
    public int getOverrideWidth() {
        int overrideWidth = this.overrideWidth;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return overrideWidth;
    }

    /**
     * 获取加载失败图片资源的ID
     *
     * @return 加载失败图片资源的ID
     */
    public int getErrorId() {
        // The only value a caller can choose through the builder, via setErrorId.
        int errorId = this.errorId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return errorId;
    }

    /**
     * 获取图片的转换策略
     *
     * @return 图片的转换策略
     */
    public com.bumptech.glide.load.Transformation getTransformation() {
        // Declared with the raw Glide Transformation type, so callers get no generic type checking
        // on the result.
        com.bumptech.glide.load.Transformation transformation = this.transformation;
        for (int i = 0; i < 10; i++) {
        }
        return transformation;
    }

    /**
     * 获取主题
     *
     * @return 主题
     */
    public Resources.Theme getTheme() {
        Resources.Theme theme = this.theme;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return theme;
    }

    /**
     * 获取加载为空的图片资源ID
     *
     * @return 加载为空的图片资源ID
     */
    public int getFallbackId() {
        // Defaults to -1, not 0, in the builder, which tells it apart from placeholderId and
        // errorId, whose default is 0.
        int fallbackId = this.fallbackId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return fallbackId;
    }

    /**
     * 获取图片质量
     *
     * @return 图片质量
     */
    public int getCompressQuality() {
        // Defaults to 0 because the builder never assigns it.
        int compressQuality = this.compressQuality;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return compressQuality;
    }

    /**
     * Private, so instances come only from ImageLoadOptionsBuilder.build(). Primitive fields are
     * copied by value and object fields by reference, so changing the builder later does not
     * change primitives already built. Drawables, theme and transformation stay shared with the
     * builder.
     */
    private ImageLoadOptions(ImageLoadOptionsBuilder builder) {
        this.placeholderId = builder.placeholderId;
        this.overrideWidth = builder.overrideWidth;
        this.overrideHeight = builder.overrideHeight;
        this.errorId = builder.errorId;
        this.fallbackId = builder.fallbackId;
        this.retryCount = builder.retryCount;
        this.compressQuality = builder.compressQuality;

        this.cacheFlags = builder.cacheFlags;

        this.placeholderDrawable = builder.placeholderDrawable;
        this.errorDrawable = builder.errorDrawable;

        this.cacheable = builder.cacheable;
        this.skipMemory = builder.skipMemory;
        this.dontAnimate = builder.dontAnimate;
        this.lazyLoad = builder.lazyLoad;

        this.sizeMultiplier = builder.sizeMultiplier;
        this.aspectRatio = builder.aspectRatio;

        this.downsampleStrategy = builder.downsampleStrategy;
        this.decodeFormat = builder.decodeFormat;
        this.theme = builder.theme;
        this.transformation = builder.transformation;
        this.overrideFlags = builder.overrideFlags;
    }

    /**
     * description ：图片加载配置类的建造者类
     */
    public static final class ImageLoadOptionsBuilder {

        private int placeholderId;
        private int overrideWidth;
        private int overrideHeight;
        private int errorId;
        /**
         * A default of -1 here becomes what getFallbackId and getRetryCount return when no other
         * value is given.
         */
        private int fallbackId = -1;
        private int retryCount = -1;
        private int compressQuality;

        private int cacheFlags;

        private Drawable placeholderDrawable;
        private Drawable errorDrawable;

        /**
         * Starts true, unlike the other three booleans, which start false.
         */
        private boolean cacheable = true;
        private boolean skipMemory;
        private boolean dontAnimate;
        private boolean lazyLoad;

        /**
         * -1F for both floats is what the built options report when nothing else sets them.
         */
        private float sizeMultiplier = -1F;
        private float aspectRatio = -1F;

        private DownsampleStrategy downsampleStrategy;
        private DecodeFormat decodeFormat;
        private Resources.Theme theme;
        private com.bumptech.glide.load.Transformation transformation;
        private int overrideFlags;

        /**
         * 构造方法
         */
        public ImageLoadOptionsBuilder() {
        }

        /**
         * 设置加载失败图片
         *
         * @param errorId 加载失败图片资源ID
         * @return ImageLoadOptionsBuilder
         */
        public ImageLoadOptionsBuilder setErrorId(@NonNull int errorId) {
            // Stores the id and returns this so calls can be chained, as in new
            // ImageLoadOptionsBuilder().setErrorId(id).build().
            this.errorId = errorId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * 构建图片加载配置
         *
         * @return 图片加载配置
         */
        public ImageLoadOptions build() {
            // Each call makes a new instance from the builder's current state, so one builder can
            // produce several independent options objects.
            ImageLoadOptions options = new ImageLoadOptions(this);
            for (int i = 0; i < 10; i++) {
            }
            return options;
        }

    }
}
