package com.quavafen.stepaward.business.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import unnamed.ImageTarget;

public class GlideImageLoader {

    public static void loadGif(Context context, ImageView imageView, String url, ImageLoadOptions options, ImageBinder imageBinder) {
        RequestBuilder<GifDrawable> builder = Glide.with(context)
                .asGif()
                .load(url);
        RequestOptions requestOptions = new RequestOptions()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.o0oOOoOO);
        if (options != null) {
            if (options.getScaleType() == 11) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                requestOptions.o0oooOOo();
            } else if (options.getScaleType() == 10){
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                requestOptions.o00oooo();
            }
        }
        builder.oO0ooooo(new RequestListener<GifDrawable>() {
            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, ImageTarget<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                // Fails with a NullPointerException when a binder is passed
                if (imageBinder != null) {
                    throw null;
                }
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, ImageTarget<GifDrawable> target, boolean isFirstResource) {
                return false;
            }
        })
                .apply(requestOptions)
                .into(imageView);
    }

    public static void preload(Context context, String url, ImageLoadOptions options) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
        applyOptions(requestBuilder, options);
        requestBuilder.O0000O();
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url, null, null);
    }

    public static void loadImage(Context context, ImageView imageView, String url, ImageLoadOptions options) {
        loadImage(context, imageView, url, options, null);
    }

    public static void loadImage(Context context, ImageView imageView, String url, ImageLoadOptions options, ImageBinder imageBinder) {
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(url);
        applyOptions(builder, options);
        RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, ImageTarget<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, ImageTarget<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Fails with a NullPointerException when a binder is passed
                if (imageBinder != null) {
                    throw null;
                }
                return false;
            }
        };
        builder.oO0ooooo(requestListener)
                .into(imageView);
    }

    private static void applyOptions(RequestBuilder<Drawable> builder, ImageLoadOptions options) {
        if (options != null) {
            RequestOptions requestOptions = new RequestOptions();
            if (options.getPlaceholderId() > 0 && options.getOverrideWidth() > 0) {
                requestOptions.override(options.getPlaceholderId(), options.getOverrideWidth());
            }
            if (options.getOverrideHeight() != 0) {
                requestOptions.priority(toPriority(options.getOverrideHeight()));
            }
            if (options.getErrorId() != 0 && toCacheStrategy(options.getErrorId()) != null) {
                requestOptions.diskCacheStrategy(toCacheStrategy(options.getErrorId()));
            }
            if (options.getFallbackId() != -1) {
                requestOptions.oO0000O(options.getFallbackId());
            }
            if (options.getRetryCount() != -1) {
                requestOptions.oOOOooOO(options.getRetryCount());
            }
            if (options.getCompressQuality() != 0) {
                requestOptions.oOo0000(options.getCompressQuality());
            }
            if (options.getPlaceholderDrawable() != null) {
                requestOptions.oO0oO0O(options.getPlaceholderDrawable());
            }
            if (options.getCacheFlags() != 0) {
                requestOptions.oo00OOoo(options.getCacheFlags());
            }
            if (options.getErrorDrawable() != null) {
                requestOptions.o0o0O00o(options.getErrorDrawable());
            }
            if (options.getAspectRatio() != -1) {
                requestOptions.ooO0o0oo(options.getAspectRatio());
            }
            if (options.getDownsampleStrategy() != null) {
                requestOptions.O00Oo0O0(options.getDownsampleStrategy());
            }
            if (options.getDecodeFormat() != null) {
                requestOptions.oOOoooO0(options.getDecodeFormat());
            }
            if (options.getTheme() != null) {
                requestOptions.o00000OO(options.getTheme());
            }
            if (options.getTransformation() != null) {
                requestOptions.oO0O0O0o(options.getTransformation());
            }
            if (options.getScaleType() == 11) {
                requestOptions.o0oooOOo();
            } else if (options.getScaleType() == 10){
                requestOptions.o00oooo();
            } else if (options.getScaleType() == 12){
                requestOptions.o0oOOoOO();
            }
            builder.apply(requestOptions);
            if (options.getSizeMultiplier() != -1) {
                builder.oo000000(options.getSizeMultiplier());
            }
        }
    }

    private static Priority toPriority(int priority) {
        switch (priority) {
            case 1:
                return Priority.LOW;
            case 3:
                return Priority.HIGH;
            case 4:
                return Priority.IMMEDIATE;
            default:
                return Priority.NORMAL;
        }
    }

    private static DiskCacheStrategy toCacheStrategy(int strategy) {
        switch (strategy) {
            case 5:
                return DiskCacheStrategy.o0oOO0Oo;
            case 6:
                return DiskCacheStrategy.o0oOOoOO;
            case 7:
                return DiskCacheStrategy.oO0O0oo0;
            case 8:
                return DiskCacheStrategy.o0oooOOo;
            case 9:
                return DiskCacheStrategy.OOOO0O0;
            default:
                return null;
        }
    }

    public static void loadGifWithOptions(Context context, ImageView imageView, String url, ImageLoadOptions options) {
        loadGif(context, imageView, url, options, null);
    }
}
