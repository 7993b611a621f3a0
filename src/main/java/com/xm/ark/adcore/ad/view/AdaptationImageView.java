/*
 * Sizes an image view to the full width it is offered and a height that keeps the image's aspect
 * ratio. The image's pixel size is cached in imageWidth and imageHeight. It is taken from a sample
 * resource's bounds at construction, and again whenever a bitmap, a resource or an animated
 * background is set. onMeasure divides the offered width by that cached width, and reads the
 * current BitmapDrawable instead when either cached dimension is still -1.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.xm.ark.R;

public class AdaptationImageView extends AppCompatImageView {

    private int imageWidth;
    private int imageHeight;

    /**
     * Overwritten in the constructor, where 0 means the sample_src attribute was absent.
     */
    private int sampleResId = -1;

    private Context context;

    public AdaptationImageView(Context context) {
        this(context, null);
    }

    public AdaptationImageView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public AdaptationImageView(Context context, AttributeSet attr, int id) {
        super(context, attr, id);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attr, R.styleable.AdaptationImageView);
        sampleResId = a.getResourceId(R.styleable.AdaptationImageView_sample_src, 0);
        a.recycle();
        // The field is still 0 here, so it always becomes -1. Unless a sample resource supplies
        // real bounds below, onMeasure will then read the size from the drawable.
        if (imageWidth == 0) {
            imageWidth = -1;
        }
        loadSampleBounds();
    }

    private void loadSampleBounds() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, so outWidth and outHeight are filled without allocating pixels.
        // A failed decode leaves them at -1.
        options.inJustDecodeBounds = true;
        if (sampleResId != 0) {
            BitmapFactory.decodeResource(context.getResources(), sampleResId, options);
            imageHeight = options.outHeight;
            imageWidth = options.outWidth;
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width comes from the spec, not from super's result, so the view always takes the
        // offered width as its own.
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (imageWidth == -1 || imageHeight == -1) {
            Drawable drawable = getDrawable();
            if (drawable != null && drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    imageWidth = bitmap.getWidth();
                    imageHeight = bitmap.getHeight();
                }
            }
        }

        // Height scales with width: a 720x360 image offered 1080px gives a ratio of 1.5 and a
        // height of 540.
        double ratio = measureWidth * 1.0 / imageWidth;
        int height = (int) (ratio * imageHeight);
        setMeasuredDimension(measureWidth, height);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // Only the first frame's bitmap sets the ratio, so every frame shares the height derived
        // from it.
        if (background != null && background instanceof AnimationDrawable) {
            AnimationDrawable drawable = (AnimationDrawable) background;
            int count = drawable.getNumberOfFrames();
            if (count > 0) {
                Drawable d = drawable.getFrame(0);
                if (d != null && d instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        imageWidth = bitmap.getWidth();
                        imageHeight = bitmap.getHeight();
                    }
                }
            }
        }
        super.setBackgroundDrawable(background);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            imageWidth = bitmap.getWidth();
            imageHeight = bitmap.getHeight();
        }
        super.setImageBitmap(bitmap);
    }

    @Override
    public void setImageResource(int resId) {
        // Bounds are decoded before super runs, so the measure pass that follows already sees the
        // new resource's size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        imageHeight = options.outHeight;
        imageWidth = options.outWidth;
        super.setImageResource(resId);
    }
}
