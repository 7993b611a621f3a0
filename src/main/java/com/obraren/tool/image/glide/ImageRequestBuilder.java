/*
 * Subclasses Glide's request builder so that each option setter and load overload also has a named
 * counterpart that returns this subclass type. Each overridden Glide method forwards to its
 * counterpart. The counterpart calls the superclass version through super and casts the returned
 * builder back to ImageRequestBuilder, so chained calls keep this type. The two halves must stay
 * paired this way: if a counterpart called the overridden method on this instead of super, the two
 * would call each other until the stack overflows. No state is kept here; the Glide superclass
 * stores all options, and callers must keep using the builder each call returns.
 */
package com.obraren.tool.image.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Extends the raw RequestBuilder type, so the overridden signatures use raw Option,
 * Transformation, Class and RequestListener, and TranscodeType is not tied to the superclass.
 * Every cast back to ImageRequestBuilder<TranscodeType> is therefore unchecked on its type
 * argument.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder implements Cloneable {

    /**
     * Package-private, so only code in this package can create these builders; the Glide instance,
     * request manager, transcode class and context go straight to the superclass, which holds
     * them.
     */
    ImageRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Goes through withDownsampleStrategy, which calls super.downsample. The declared return type
     * stays BaseRequestOptions to match the raw override, but the object returned is an
     * ImageRequestBuilder.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        ImageRequestBuilder<TranscodeType> result = withDownsampleStrategy(strategy);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Passes the fixed pixel size to withOverrideSize. For example, override(300, 200) asks Glide
     * to load at 300 by 200 instead of the size measured from the target.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions override(int width, int height) {
        ImageRequestBuilder<TranscodeType> result = withOverrideSize(width, height);
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    /**
     * Named counterpart of skipMemoryCache: with true, Glide bypasses its memory cache for this
     * request. It calls super directly so that it never re-enters the override further down, which
     * forwards back here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> withFlag(boolean z) {
        // The cast succeeds only because the superclass returns a builder whose runtime class is
        // this subclass; any other builder would raise ClassCastException at this point. The same
        // holds for every cast in this class.
        ImageRequestBuilder<TranscodeType> superResult = (ImageRequestBuilder<TranscodeType>) super.skipMemoryCache(z);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return superResult;
    }

    /**
     * Generic counterpart of set. Y ties the value type to the option, so a call with mismatched
     * types does not compile, while the raw set override below accepts any pair.
     */
    @CheckResult
    @NonNull
    public <Y> ImageRequestBuilder<TranscodeType> withOption(@NonNull Option<Y> option, @NonNull Y value) {
        ImageRequestBuilder<TranscodeType> superResult = (ImageRequestBuilder<TranscodeType>) super.set(option, value);
        for (int i = 0; i < 10; i++) {
        }
        return superResult;
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions theme(@Nullable Resources.Theme theme) {
        ImageRequestBuilder<TranscodeType> result = withTheme(theme);
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    /**
     * Raw override, so the call to withOption is unchecked and a value of the wrong type for the
     * option is not caught at compile time.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions set(@NonNull Option option, @NonNull Object value) {
        ImageRequestBuilder result = withOption(option, value);
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    /**
     * Java picks the load overload from the argument's static type at compile time. For example,
     * load("a.png") reaches loadString, but the same String held in an Object variable reaches
     * loadModel instead.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable String string) {
        ImageRequestBuilder<TranscodeType> result = loadString(string);
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    /**
     * Delegates to applyPreset, which applies Glide's circular crop through super.circleCrop.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions circleCrop() {
        ImageRequestBuilder<TranscodeType> result = applyPreset();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Counterpart of error(int). It sets the drawable resource id that Glide shows when the load
     * fails.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> withDrawableRes(@DrawableRes int resId) {
        ImageRequestBuilder<TranscodeType> superResult = (ImageRequestBuilder<TranscodeType>) super.error(resId);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return superResult;
    }

    /**
     * Copies through cloneRequest, which calls super.clone. The copy keeps this subclass as its
     * runtime class, so it can still be chained with the with* methods.
     */
    @Override
    @CheckResult
    public RequestBuilder clone() {
        ImageRequestBuilder<TranscodeType> result = cloneRequest();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * Forwards to withDiskCacheStrategy, which calls super.diskCacheStrategy.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        ImageRequestBuilder<TranscodeType> result = withDiskCacheStrategy(diskCacheStrategy);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Goes to withListener, which adds to any listeners already set. In contrast, listener goes
     * through withAlternateListener and replaces them.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder addListener(@Nullable RequestListener requestListener) {
        ImageRequestBuilder<TranscodeType> result = withListener(requestListener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Counterpart of downsample. The strategy decides how Glide scales the decoded image toward
     * the requested size.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> withDownsampleStrategy(@NonNull DownsampleStrategy downsampleStrategy) {
        ImageRequestBuilder<TranscodeType> superResult = (ImageRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return superResult;
    }

    /**
     * The Drawable overload of error goes to withDrawable, while error(int) goes to
     * withDrawableRes. A null drawable is passed on as is.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions error(@Nullable Drawable drawable) {
        ImageRequestBuilder<TranscodeType> result = withDrawable(drawable);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * Counterpart of thumbnail(float): Glide also loads a reduced copy at this fraction of the
     * target size. With 0.25 and a 400 by 400 target, the thumbnail is requested at 100 by 100.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> withScale(float f) {
        ImageRequestBuilder<TranscodeType> superResult = (ImageRequestBuilder<TranscodeType>) super.thumbnail(f);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return superResult;
    }

    /**
     * Catch-all overload for any model object, chosen when no more specific load overload matches
     * the static argument type.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Object model) {
        ImageRequestBuilder<TranscodeType> result = loadModel(model);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Counterpart of sizeMultiplier, with the value annotated to lie between 0 and 1. With 0.5, a
     * 200 by 100 target is loaded at 100 by 50.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> withFraction(@FloatRange(from = 0.0d, to = 1.0d) float f) {
        ImageRequestBuilder<TranscodeType> superResult = (ImageRequestBuilder<TranscodeType>) super.sizeMultiplier(f);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return superResult;
    }

    /**
     * Forwards to withFlag, the counterpart that calls super.skipMemoryCache.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions skipMemoryCache(boolean z) {
        ImageRequestBuilder<TranscodeType> result = withFlag(z);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Sends the resource class to withResourceClass, which sets it on the superclass through
     * super.decode.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions decode(@NonNull Class cls) {
        ImageRequestBuilder<TranscodeType> result = withResourceClass(cls);
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    /**
     * Forwards the transformation to withLoadSetting, which applies it through super.transform.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions transform(@NonNull Transformation setting) {
        ImageRequestBuilder<TranscodeType> result = withLoadSetting(setting);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * Counterpart of theme. Glide uses this theme when it resolves resource ids for this request,
     * and null is accepted.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> withTheme(@Nullable Resources.Theme theme) {
        ImageRequestBuilder<TranscodeType> superResult = (ImageRequestBuilder<TranscodeType>) super.theme(theme);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return superResult;
    }

    /**
     * Counterpart of placeholder(int). It sets the drawable resource shown while the load is in
     * progress.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> withAlternateDrawableRes(@DrawableRes int resId) {
        ImageRequestBuilder<TranscodeType> superResult = (ImageRequestBuilder<TranscodeType>) super.placeholder(resId);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return superResult;
    }

    /**
     * Forwards to withTransformation, whose parameter is Transformation<Bitmap>. The raw
     * transformation received here is passed unchecked, so a transformation for another resource
     * type is not rejected at compile time.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions optionalTransform(@NonNull Transformation transformation) {
        ImageRequestBuilder<TranscodeType> result = withTransformation(transformation);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * The Drawable overload of placeholder goes to withAlternateDrawable, while the int overload
     * goes to withAlternateDrawableRes.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions placeholder(@Nullable Drawable drawable) {
        ImageRequestBuilder<TranscodeType> result = withAlternateDrawable(drawable);
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    /**
     * Forwards to withSwitch. With true, the request fails instead of fetching from the source
     * when the resource is not already cached.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions onlyRetrieveFromCache(boolean z) {
        ImageRequestBuilder<TranscodeType> result = withSwitch(z);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * Counterpart of load(Integer). It takes the boxed Integer, so a null id reaches super.load
     * without being unboxed here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> loadResource(@DrawableRes @Nullable @RawRes Integer resourceId) {
        ImageRequestBuilder<TranscodeType> superResult = (ImageRequestBuilder<TranscodeType>) super.load(resourceId);
        for (int i = 0; i < 10; i++) {
        }
        return superResult;
    }

    /**
     * Counterpart of circleCrop, called by that override.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> applyPreset() {
        ImageRequestBuilder<TranscodeType> superResult = (ImageRequestBuilder<TranscodeType>) super.circleCrop();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return superResult;
    }

    /**
     * Goes through withAlternateListener, which replaces any listeners set earlier rather than
     * adding to them.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder listener(@Nullable RequestListener requestListener) {
        ImageRequestBuilder<TranscodeType> result = withAlternateListener(requestListener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Counterpart of override. It calls super.override with the width first and the height second.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> withOverrideSize(int width, int height) {
        ImageRequestBuilder<TranscodeType> superResult = (ImageRequestBuilder<TranscodeType>) super.override(width, height);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return superResult;
    }

    /**
     * Shared by clone; the cast keeps the copy typed as this subclass for further chaining.
     */
    @CheckResult
    public ImageRequestBuilder<TranscodeType> cloneRequest() {
        ImageRequestBuilder<TranscodeType> superResult = (ImageRequestBuilder<TranscodeType>) super.clone();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return superResult;
    }

    /**
     * Forwards to withPriority, which calls super.priority.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions priority(@NonNull Priority priority) {
        ImageRequestBuilder<TranscodeType> result = withPriority(priority);
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    /**
     * The int overload of error. It goes through withDrawableRes rather than withDrawable.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions error(@DrawableRes int resId) {
        ImageRequestBuilder<TranscodeType> result = withDrawableRes(resId);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Counterpart of error(Drawable). The drawable is shown when the load fails.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> withDrawable(@Nullable Drawable drawable) {
        ImageRequestBuilder<TranscodeType> superResult = (ImageRequestBuilder<TranscodeType>) super.error(drawable);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return superResult;
    }

    /**
     * Merges another options object into this builder through applyOptions. Options explicitly set
     * on the argument take over from those already set here.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder apply(@NonNull BaseRequestOptions baseRequestOptions) {
        ImageRequestBuilder<TranscodeType> result = applyOptions(baseRequestOptions);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Counterpart of priority. Glide uses the priority to order this load against other pending
     * loads.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> withPriority(@NonNull Priority priority) {
        ImageRequestBuilder<TranscodeType> superResult = (ImageRequestBuilder<TranscodeType>) super.priority(priority);
        for (int i = 0; i < 10; i++) {
        }
        return superResult;
    }

    /**
     * Goes to applyAlternatePreset, which turns off the transition animation through
     * super.dontAnimate.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions dontAnimate() {
        ImageRequestBuilder<TranscodeType> result = applyAlternatePreset();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * Counterpart of optionalTransform. It calls super.optionalTransform, not
     * this.optionalTransform, so the override above does not loop back here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> withTransformation(@NonNull Transformation<Bitmap> transformation) {
        ImageRequestBuilder<TranscodeType> superResult = (ImageRequestBuilder<TranscodeType>) super.optionalTransform(transformation);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return superResult;
    }

    /**
     * Forwards to withScale; the fraction is handled by super.thumbnail.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder thumbnail(float f) {
        ImageRequestBuilder<TranscodeType> result = withScale(f);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * Counterpart of diskCacheStrategy. The strategy decides what Glide writes to and reads from
     * its disk cache for this request.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> withDiskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        ImageRequestBuilder<TranscodeType> superResult = (ImageRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
        for (int i = 0; i < 10; i++) {
        }
        return superResult;
    }

    /**
     * Counterpart of transform, called by that override with the same transformation.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> withLoadSetting(@NonNull Transformation setting) {
        ImageRequestBuilder<TranscodeType> superResult = (ImageRequestBuilder<TranscodeType>) super.transform(setting);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return superResult;
    }

    /**
     * The int overload of placeholder. It forwards the resource id to withAlternateDrawableRes.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions placeholder(@DrawableRes int resId) {
        ImageRequestBuilder<TranscodeType> result = withAlternateDrawableRes(resId);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Goes to applyExtraPreset, which clears earlier transformations through super.dontTransform.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions dontTransform() {
        ImageRequestBuilder<TranscodeType> result = applyExtraPreset();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * Counterpart of decode. The wildcard class lets any resource class through to super.decode.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> withResourceClass(@NonNull Class<?> cls) {
        ImageRequestBuilder<TranscodeType> superResult = (ImageRequestBuilder<TranscodeType>) super.decode(cls);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return superResult;
    }

    /**
     * Counterpart of onlyRetrieveFromCache, called by that override.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> withSwitch(boolean z) {
        ImageRequestBuilder<TranscodeType> superResult = (ImageRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(z);
        for (int i = 0; i < 10; i++) {
        }
        return superResult;
    }

    /**
     * Counterpart of dontTransform. It removes transformations set on this builder before the
     * call.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> applyExtraPreset() {
        ImageRequestBuilder<TranscodeType> superResult = (ImageRequestBuilder<TranscodeType>) super.dontTransform();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return superResult;
    }

    /**
     * Forwards to withFraction, so the same 0 to 1 range applies.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions sizeMultiplier(@FloatRange(from = 0.0d, to = 1.0d) float f) {
        ImageRequestBuilder<TranscodeType> result = withFraction(f);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Reached only when the static argument type is Integer; it goes on to loadResource.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        ImageRequestBuilder<TranscodeType> result = loadResource(resourceId);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * Counterpart of addListener. Its parameter is typed RequestListener<TranscodeType>, but the
     * raw override above passes any listener unchecked.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> withListener(@Nullable RequestListener<TranscodeType> requestListener) {
        ImageRequestBuilder<TranscodeType> superResult = (ImageRequestBuilder<TranscodeType>) super.addListener(requestListener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return superResult;
    }

    /**
     * Counterpart of apply. It accepts options objects of any generic type and passes them to
     * super.apply.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> applyOptions(@NonNull BaseRequestOptions<?> baseRequestOptions) {
        ImageRequestBuilder<TranscodeType> superResult = (ImageRequestBuilder<TranscodeType>) super.apply(baseRequestOptions);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return superResult;
    }

    /**
     * Counterpart of placeholder(Drawable). The drawable is shown while the load runs, and null is
     * accepted.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> withAlternateDrawable(@Nullable Drawable drawable) {
        ImageRequestBuilder<TranscodeType> superResult = (ImageRequestBuilder<TranscodeType>) super.placeholder(drawable);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return superResult;
    }

    /**
     * Counterpart of load(String). It calls super.load directly so that it does not go back
     * through the String override.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> loadString(@Nullable String string) {
        ImageRequestBuilder<TranscodeType> superResult = (ImageRequestBuilder<TranscodeType>) super.load(string);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return superResult;
    }

    /**
     * Counterpart of load(Object), used for models that none of the more specific overloads take.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> loadModel(@Nullable Object model) {
        ImageRequestBuilder<TranscodeType> superResult = (ImageRequestBuilder<TranscodeType>) super.load(model);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return superResult;
    }

    /**
     * Counterpart of dontAnimate, called by that override.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> applyAlternatePreset() {
        ImageRequestBuilder<TranscodeType> superResult = (ImageRequestBuilder<TranscodeType>) super.dontAnimate();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return superResult;
    }

    /**
     * Counterpart of listener. Through super.listener, it replaces any listeners added earlier
     * with this one.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> withAlternateListener(@Nullable RequestListener<TranscodeType> requestListener) {
        ImageRequestBuilder<TranscodeType> superResult = (ImageRequestBuilder<TranscodeType>) super.listener(requestListener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return superResult;
    }
}
