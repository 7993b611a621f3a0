/*
 * Extends Glide's RequestManager so that the builders it returns are ImageRequestBuilder
 * instances. The public overrides (as, asBitmap, asDrawable, asGif and both load variants)
 * delegate to typed helper methods, which call the RequestManager versions and cast the result.
 * Those casts work because RequestManager creates its builders through as(), which is overridden
 * here to construct an ImageRequestBuilder directly. Default request options are also kept as
 * GlideOptions.
 */
package com.obraren.tool.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片下载请求配置类
 */
public class GlideRequests extends RequestManager {

    /**
     * Passes everything straight to RequestManager, which binds the requests made here to the
     * given lifecycle and tree node.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                         @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }


    @CheckResult
    @NonNull
    public ImageRequestBuilder<Bitmap> asBitmapRequest() {
        // super.asBitmap() builds its builder through as(Bitmap.class), which resolves to the
        // override below, so the object is already an ImageRequestBuilder and the unchecked cast
        // holds; RequestManager then applies bitmap decoding options to it.
        ImageRequestBuilder<Bitmap> builder = (ImageRequestBuilder<Bitmap>) super.asBitmap();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return builder;
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder<Drawable> loadDrawableUrl(@Nullable String requestUrl) {
        // RequestManager's load(String) goes through asDrawable(), which this class overrides, so
        // a Drawable ImageRequestBuilder comes back carrying the URL; a null URL is passed on
        // unchanged.
        ImageRequestBuilder<Drawable> builder = (ImageRequestBuilder<Drawable>) super.load(requestUrl);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return builder;
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions options) {
        // Options that are already GlideOptions are stored as given; any other RequestOptions are
        // copied onto a fresh GlideOptions first, so the stored defaults have the GlideOptions
        // type.
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideOptions().apply(options));
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @CheckResult
    @NonNull
    public <ResourceType> ImageRequestBuilder<ResourceType> asResourceRequest(@NonNull Class<ResourceType> resourceClass) {
        // Constructs the builder here instead of calling as(), because as() delegates back to this
        // method and would recurse; this is the end of every helper chain in the class.
        ImageRequestBuilder<ResourceType> builder = new ImageRequestBuilder<>(glide, this, resourceClass, context);
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return builder;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> loadDrawableResource(@DrawableRes @RawRes @Nullable Integer resourceId) {
        // Same route as the URL case: super.load(Integer) goes through the overridden
        // asDrawable(), so the cast to ImageRequestBuilder holds.
        ImageRequestBuilder<Drawable> builder = (ImageRequestBuilder<Drawable>) super.load(resourceId);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return builder;
    }


    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> asDrawableRequest() {
        ImageRequestBuilder<Drawable> builder = (ImageRequestBuilder<Drawable>) super.asDrawable();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return builder;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<GifDrawable> asGifRequest() {
        // RequestManager's asGif() calls as(GifDrawable.class) and adds GIF decoding options, so
        // the result is an ImageRequestBuilder of GifDrawable.
        ImageRequestBuilder<GifDrawable> builder = (ImageRequestBuilder<GifDrawable>) super.asGif();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return builder;
    }

    @NonNull
    @Override
    @CheckResult
    public <ResourceType> RequestBuilder as(@NonNull Class<ResourceType> resourceClass) {
        // Routing through asResourceRequest means any resource class, not only the built-in
        // bitmap, drawable and GIF types, yields an ImageRequestBuilder.
        ImageRequestBuilder<ResourceType> builder = asResourceRequest(resourceClass);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return builder;
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder<Drawable> load(@Nullable String string) {
        // The overrides from here down each delegate to the matching helper, so callers get the
        // same builder whether they use the RequestManager name or the helper name.
        ImageRequestBuilder<Drawable> builder = loadDrawableUrl(string);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return builder;
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder<Bitmap> asBitmap() {
        ImageRequestBuilder<Bitmap> builder = asBitmapRequest();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return builder;
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder<Drawable> load(@DrawableRes @RawRes @Nullable Integer resourceId) {
        ImageRequestBuilder<Drawable> builder = loadDrawableResource(resourceId);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return builder;
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder<Drawable> asDrawable() {
        // Example trace: asDrawable() → asDrawableRequest() → RequestManager.asDrawable() →
        // as(Drawable.class) → asResourceRequest(Drawable.class) → new ImageRequestBuilder.
        ImageRequestBuilder<Drawable> builder = asDrawableRequest();
        for (int i = 0; i < 10; i++) {

        }
        return builder;
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder asGif() {
        // Example trace: asGif() → asGifRequest() → RequestManager.asGif() → as(GifDrawable.class)
        // → asResourceRequest → new ImageRequestBuilder, with GIF options applied on the way back.
        ImageRequestBuilder<GifDrawable> builder = asGifRequest();
        for (int i = 0; i < 10; i++) {
        }
        return builder;
    }
}
