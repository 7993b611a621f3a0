/*
 * Hosts one video child view that fills this group and sizes it, and forwards playback, volume,
 * parsing and geometry calls to that child. While the child is not yet prepared and an image path
 * is set, a fallback bitmap is decoded from a path built on the engine base path and drawn over
 * the child. When the child reports that rendering has started, the bitmap is recycled and a
 * redraw is queued. After releaseContent the child is gone, and measure, layout and draw fall back
 * to their plain behaviour.
 */
package com.zk.adengine.lk_view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.ViewGroup;

import org.xmlpull.v1.XmlPullParser;

import unnamed.ActionContext;
import unnamed.ViewEventListener;

public class AdContentView extends ViewGroup implements ViewEventListener {
    private ActionContext engineUtil;
    private VideoTextureView contentView;
    private Bitmap backgroundBitmap;
    private String imagePath;

    public AdContentView(ActionContext elementUtil) {
        super(elementUtil.context);
        this.engineUtil = elementUtil;
        // The callback lets the child tell this group when video frames start rendering, so the
        // fallback image can be dropped.
        contentView = new VideoTextureView(elementUtil, new RedrawCallback());
        addView(contentView);
    }

    public void reloadContent() {
        contentView.onVisible();
    }

    @Override
    public void handleCommand(String action) {

    }

    @Override
    public void setVisibilityFlag(String action) {
        contentView.setVisible(action);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawing after super.dispatchDraw puts the image on top of the child, hiding it until
        // playback is prepared.
        if (contentView != null && !contentView.isPrepared && imagePath != null) {
            // Decoding is lazy and happens once per bitmap; if decodeFile returns null, the field
            // stays null and the next draw tries again.
            if (backgroundBitmap == null) {
                backgroundBitmap = BitmapFactory.decodeFile(imagePath);
            }
            if (backgroundBitmap != null) {
                // A null source rect takes the whole bitmap, stretched to this group's measured
                // bounds.
                canvas.drawBitmap(backgroundBitmap, null, new Rect(0, 0, getMeasuredWidth(), getMeasuredHeight()), null);
            }
        }
    }

    @Override
    public void dispatchCommand(String action) {

    }

    public MediaPlayer getCurMediaplay() {
        return contentView.getmMediaPlayer();
    }

    public int getCurPlayCount() {
        return contentView.getCurPlayCount();
    }

    public float getCurProcess() {
        return contentView.getCurProcess();
    }

    public float getHeightValue() {
        return contentView.getHeightValue();
    }

    @Override
    public String getName() {
        return contentView.getName();
    }

    public float getWidthValue() {
        return contentView.getWidthValue();
    }

    public float getXValue() {
        return contentView.getXValue();
    }

    public float getYValue() {
        return contentView.getYValue();
    }

    public void setImagePath(String imagePath) {
        // Plain concatenation with no separator added, so a base path "ad/" and "bg.png" give
        // "ad/bg.png".
        this.imagePath = engineUtil.basePath + imagePath;
    }

    public void setPlaybackFlags(boolean loop, boolean next) {
        contentView.setAutoPlay(loop, next);
    }

    public void setupMedia(String contentPath, int duration, String type, String xfermodeValue, String target) {
        contentView.setupMedia(contentPath, duration, type, xfermodeValue, target);
    }

    public void resetPlayback() {
        contentView.onHidden();
    }

    public void releaseContent() {
        // Nulling the field makes a second call do nothing and switches measure, layout and draw
        // to their fallback paths.
        if (contentView != null) {
            contentView.release();
            removeView(contentView);
            contentView = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (contentView != null) {
            // The child always gets the full measured area at the group's origin, whatever bounds
            // this group received.
            contentView.layout(0,0,getMeasuredWidth(),getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (contentView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        contentView.measure(widthMeasureSpec,heightMeasureSpec);
        // The group adopts whatever size the child measured from the same specs.
        setMeasuredDimension(contentView.getMeasuredWidth(),contentView.getMeasuredHeight());
    }

    public boolean parseContent(XmlPullParser parser,String tag){
        return contentView.parseAttributes(parser);
    }

    public void setSound(float vol) {
        contentView.setSound(vol);
    }

    public void setVideoMute(boolean muted) {
        contentView.setVideoMute(muted);
    }

    class RedrawCallback implements VideoTextureView.PlaybackListener {
        @Override
        public void onRenderStart() {
            // Recycling frees the bitmap's pixels; nulling the field keeps dispatchDraw from
            // drawing a recycled bitmap.
            if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                backgroundBitmap.recycle();
                backgroundBitmap = null;
            }
            // getHandler returns null while the view is detached, and then no redraw is queued.
            Handler handler = getHandler();
            if (handler != null) {
                // Posting with a zero delay runs invalidate later on the view's handler thread
                // rather than inside this callback.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        invalidate();
                    }
                }, 0);
            }
        }
    }
}
