/*
 * Loads images and GIFs from a URL string into an ImageView through Glide, or warms Glide's caches
 * with preload. Each public entry point builds a Glide request and turns the fields of an
 * ImageLoadOptions into Glide settings: applyOptions does this for static images, and loadGif
 * handles scale inline. Once the decoded resource is ready, it can optionally be handed to an
 * ImageBinder. Every method is static and keeps no state, so each call starts its own request.
 */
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

import com.bumptech.glide.request.target.Target;

public class GlideImageLoader {

    public static void loadGif(Context context, ImageView imageView, String url, ImageLoadOptions options, ImageBinder imageBinder) {
        RequestBuilder<GifDrawable> builder = Glide.with(context)
                .asGif()
                .load(url);
        // GIF requests always use high priority and skip the disk cache, whatever the options
        // hold.
        RequestOptions requestOptions = new RequestOptions()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        if (options != null) {
            // Scale code 11 means center crop and 10 means fit center, and the ImageView's own
            // scale type is set to match Glide's transformation. Any other code leaves both
            // untouched, so code 12 only has an effect for static images in applyOptions.
            if (options.getScaleType() == 11) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                requestOptions.centerCrop();
            } else if (options.getScaleType() == 10){
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                requestOptions.fitCenter();
            }
        }
        builder.listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                // 加载完成的图片交给 binder
                if (imageBinder != null) {
                    imageBinder.bind(resource);
                }
                // Returning false lets Glide still put the GIF into the ImageView after the binder
                // has seen it; returning true would stop Glide from setting it on the view.
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                // Failures are not passed on to the caller; false lets Glide run its normal
                // failure handling on the view.
                return false;
            }
        })
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Fetches and decodes the URL with the same option mapping as loadImage but without a view, so
     * a later load of that URL can be served from Glide's caches.
     */
    public static void preload(Context context, String url, ImageLoadOptions options) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
        applyOptions(requestBuilder, options);
        requestBuilder.preload();
    }

    /**
     * Uses Glide's defaults and no binder; the four-argument overload adds only the options.
     */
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
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // 加载完成的图片交给 binder
                if (imageBinder != null) {
                    imageBinder.bind(resource);
                }
                return false;
            }
        };
        builder.listener(requestListener)
                .into(imageView);
    }

    /**
     * Copies each option that differs from its unset value (0, -1 or null) into one RequestOptions
     * and applies it to the builder. A null options object leaves the request as built.
     */
    private static void applyOptions(RequestBuilder<Drawable> builder, ImageLoadOptions options) {
        if (options != null) {
            RequestOptions requestOptions = new RequestOptions();
            // Both values must be positive; the first becomes the target width and the second the
            // height, so a placeholder id of 200 with an override width of 100 asks for a 200x100
            // decode.
            if (options.getPlaceholderId() > 0 && options.getOverrideWidth() > 0) {
                requestOptions.override(options.getPlaceholderId(), options.getOverrideWidth());
            }
            if (options.getOverrideHeight() != 0) {
                // The override height is read as a priority code through toPriority; for example,
                // 3 gives HIGH.
                requestOptions.priority(toPriority(options.getOverrideHeight()));
            }
            // Three calls can set the error image here: the error id, the compress quality and the
            // error drawable. Each call replaces the previous one, so the last one to run is kept.
            if (options.getErrorId() != 0) {
                requestOptions.error(options.getErrorId());
            }
            if (options.getFallbackId() != -1) {
                requestOptions.fallback(options.getFallbackId());
            }
            if (options.getRetryCount() != -1) {
                // The retry count is passed as Glide's timeout, in milliseconds.
                requestOptions.timeout(options.getRetryCount());
            }
            if (options.getCompressQuality() != 0) {
                requestOptions.error(options.getCompressQuality());
            }
            // The cache flags call below replaces this placeholder drawable when both are set.
            if (options.getPlaceholderDrawable() != null) {
                requestOptions.placeholder(options.getPlaceholderDrawable());
            }
            if (options.getCacheFlags() != 0) {
                requestOptions.placeholder(options.getCacheFlags());
            }
            if (options.getErrorDrawable() != null) {
                requestOptions.error(options.getErrorDrawable());
            }
            if (options.getAspectRatio() != -1) {
                requestOptions.sizeMultiplier(options.getAspectRatio());
            }
            if (options.getDownsampleStrategy() != null) {
                requestOptions.downsample(options.getDownsampleStrategy());
            }
            if (options.getDecodeFormat() != null) {
                requestOptions.format(options.getDecodeFormat());
            }
            if (options.getTheme() != null) {
                requestOptions.theme(options.getTheme());
            }
            if (options.getTransformation() != null) {
                requestOptions.transform(options.getTransformation());
            }
            // Unlike loadGif, code 12 maps to center inside here, and the ImageView's own scale
            // type is never changed.
            if (options.getScaleType() == 11) {
                requestOptions.centerCrop();
            } else if (options.getScaleType() == 10){
                requestOptions.fitCenter();
            } else if (options.getScaleType() == 12){
                requestOptions.centerInside();
            }
            builder.apply(requestOptions);
            // The thumbnail is set on the builder after the options are applied. The multiplier
            // makes Glide load a scaled-down copy first; for example, 0.25 shows a quarter-size
            // version while the full image decodes.
            if (options.getSizeMultiplier() != -1) {
                builder.thumbnail(options.getSizeMultiplier());
            }
        }
    }

    /**
     * Codes 1, 3 and 4 give LOW, HIGH and IMMEDIATE; any other value, including 2, gives NORMAL.
     */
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

    /**
     * Codes 5 to 9 map in order to ALL, NONE, DATA, RESOURCE and AUTOMATIC; any other code returns
     * null.
     */
    private static DiskCacheStrategy toCacheStrategy(int strategy) {
        switch (strategy) {
            case 5:
                return DiskCacheStrategy.ALL;
            case 6:
                return DiskCacheStrategy.NONE;
            case 7:
                return DiskCacheStrategy.DATA;
            case 8:
                return DiskCacheStrategy.RESOURCE;
            case 9:
                return DiskCacheStrategy.AUTOMATIC;
            default:
                return null;
        }
    }

    /**
     * Same as loadGif, but with no binder.
     */
    public static void loadGifWithOptions(Context context, ImageView imageView, String url, ImageLoadOptions options) {
        loadGif(context, imageView, url, options, null);
    }
}
