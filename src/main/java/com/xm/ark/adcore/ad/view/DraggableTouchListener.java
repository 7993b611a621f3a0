/*
 * Turns a view into a floating widget that the user can drag within its parent and that snaps to
 * the left or right edge when released, while short, still touches are reported as taps. Touch
 * events flow through onTouch: ACTION_DOWN records the start point and computes translation
 * bounds, ACTION_MOVE shifts the view's translation clamped to those bounds, and ACTION_UP either
 * calls the TapListener or picks an edge and starts a 400 ms snap animation. The animation's
 * update callback shares the captured start and target translations with onTouch. release() must
 * be called to stop the animation and drop the view and tap listener.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.xm.ark.adcore.utils.graphics.PxUtils;

import java.lang.ref.WeakReference;

public class DraggableTouchListener implements View.OnTouchListener, ValueAnimator.AnimatorUpdateListener {

    /**
     * Raw screen coordinates of the previous event; each MOVE adds only the change since these to
     * the current translation.
     */
    private float lastRawY;
    private float lastRawX;
    private WeakReference<View> viewRef;
    /**
     * Raw coordinates of ACTION_DOWN, used to measure the whole gesture's distance for both the
     * drag-start check and the tap check.
     */
    private float downRawY;
    private float downRawX;

    public interface TapListener {
        void onTap(View view);
    }

    private TapListener tapListener;

    /**
     * Horizontal release speed in pixels per second above which the snap follows the fling
     * direction instead of the view's position.
     */
    private final static int flingVelocityThreshold = PxUtils.dip2px(300);

    private VelocityTracker velocityTracker;

    /**
     * {@link ViewConfiguration#getScaledTouchSlop()}
     */
    private int touchSlop;
    /**
     * {@link ViewConfiguration#getScaledMaximumFlingVelocity()}
     */
    private int maxFlingVelocity;

    /**
     * Translation limits recomputed on each ACTION_DOWN when the parent is a View; until then all
     * are 0, so the view cannot move away from its layout position.
     */
    private int boundLeft;
    private int boundRight = 0;
    private int boundTop;
    private int boundBottom;

    private long downTime;
    private final Context appContext;

    private ValueAnimator settleAnimator;

    private final static int defaultMarginPx = PxUtils.dip2px(10);
    private int marginLeft = defaultMarginPx;
    private int marginTop = defaultMarginPx;
    private int marginRight = defaultMarginPx;
    private int marginBottom = defaultMarginPx;

    /**
     * Captured on ACTION_UP; onAnimationUpdate interpolates translation from these start values
     * toward targetX/targetY.
     */
    private float startTranslationX;
    private float startTranslationY;
    private int targetX;
    private int targetY;

    private FloatEvaluator floatEvaluator = new FloatEvaluator();
    /**
     * True from a snapping ACTION_UP until the animator ends; while set, onTouch returns false so
     * new gestures cannot fight the animation.
     */
    private boolean isSettling;

    /**
     * Registers itself as the view's touch listener and holds the view only weakly; touch slop and
     * maximum fling velocity come from the application context's ViewConfiguration.
     */
    public DraggableTouchListener(View view) {
        viewRef = new WeakReference<>(view);
        view.setOnTouchListener(this);
        appContext = view.getContext().getApplicationContext();
        ViewConfiguration vc = ViewConfiguration.get(appContext);
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        touchSlop = vc.getScaledTouchSlop();
    }

    private void startSnapAnimation() {
        if (settleAnimator == null) {
            // The animated int value is never read; the animator only supplies a 0 to 1 fraction
            // to onAnimationUpdate, and the one instance is reused for every snap.
            settleAnimator = ObjectAnimator.ofInt(0, 1);
            settleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            settleAnimator.setDuration(400);
            settleAnimator.addUpdateListener(this);
            settleAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    isSettling = false;
                }
            });
        }
        // If a snap is already running, it keeps going and reads the newly set start and target
        // values on its next frame.
        if (!settleAnimator.isRunning()) {
            settleAnimator.start();
        }
    }

    public void setTapListener(TapListener tapListener) {
        this.tapListener = tapListener;
    }

    private View getView() {
        return viewRef != null ? viewRef.get() : null;
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Clamps to the bounds before applying, so neither dragging nor the snap can push the view
     * past the parent's edges minus the margins.
     */
    private void moveViewClamped(View view, float x, float y) {
        if (view == null) {
            return;
        }
        x = Math.min(Math.max(x, boundLeft), boundRight);
        y = Math.min(Math.max(y, boundTop), boundBottom);
        view.setTranslationX(x);
        view.setTranslationY(y);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        if (isSettling) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                lastRawX = downRawX;
                lastRawY = downRawY;
                obtainVelocityTracker();
                velocityTracker.addMovement(event);
                ViewParent viewParent = v.getParent();
                if (viewParent instanceof View) {
                    View parentView = (View) viewParent;
                    int parentWidth = parentView.getWidth();
                    int parentHeight = parentView.getHeight();
                    int width = v.getWidth();
                    int height = v.getHeight();
                    int left = v.getLeft();
                    int top = v.getTop();
                    int right = v.getRight();

                    // Translation needed to bring the edge to the margin: with left 100 and
                    // marginLeft 30, boundLeft is -70; with parent width 1080, right 400 and
                    // marginRight 30, boundRight is 650.
                    boundLeft = -(left - marginLeft);
                    boundRight = parentWidth - right - marginRight;
                    boundTop = -(top - marginTop);
                    boundBottom = parentHeight - top - height - marginBottom;
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                }
                float x = event.getRawX();
                float y = event.getRawY();
                int dx = (int) (x - downRawX);
                int dy = (int) (y - downRawY);
                double distance = Math.sqrt(dx * dx + dy * dy);
                // Movement stays ignored until the finger has left the slop circle around the down
                // point, so small jitters before a tap don't move the view.
                if (distance > touchSlop) {

                    float originTx = v.getTranslationX();
                    float originTy = v.getTranslationY();
                    moveViewClamped(v, x - lastRawX + originTx, y - lastRawY + originTy);
                }
                // Updated even inside the slop, so the first move past the slop applies only that
                // event's delta, not the distance already travelled.
                lastRawX = x;
                lastRawY = y;

            }
            break;
            case MotionEvent.ACTION_UP: {
                float x = event.getRawX();
                float y = event.getRawY();

                float dx = x - downRawX;
                float dy = y - downRawY;
                double distance = Math.sqrt(dx * dx + dy * dy);



                // A tap needs both little movement and a press shorter than 400 ms; anything else,
                // including a long still press, is treated as a release that snaps.
                if (distance < touchSlop &&
                        System.currentTimeMillis() - downTime < 400) {
                    if (tapListener != null) {
                        tapListener.onTap(v);
                    }
                } else {

                    float vx = 0;
                    if (velocityTracker != null) {
                        // Units of 1000 give pixels per second, capped at the system's maximum
                        // fling velocity.
                        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                        vx = velocityTracker.getXVelocity();
                    }
                    float originTx = v.getTranslationX();
                    float originTy = v.getTranslationY();

                    startTranslationX = originTx;
                    startTranslationY = originTy;
                    // The target Y is the current Y, so the snap moves only horizontally.
                    targetY = (int) v.getTranslationY();
                    // Snaps left when flung left faster than the threshold, or when the view sits
                    // left of half of boundLeft without a fast rightward fling; all other cases
                    // snap right.
                    if ((originTx < boundLeft / 2 && vx < flingVelocityThreshold) ||
                            vx < -flingVelocityThreshold) {
                        targetX = boundLeft;
                    } else {
                        targetX = boundRight;
                    }
                    isSettling = true;
                    startSnapAnimation();
                }
                // The tracker is recycled after every ACTION_UP, and a fresh one is obtained on
                // the next ACTION_DOWN.
                recycleVelocityTracker();
            }
            break;
        }
        // Consuming every event keeps this listener receiving the rest of the gesture.
        return true;
    }

    private void obtainVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.clear();
    }

    /**
     * After this call getView returns null, so any later animation frame does nothing.
     */
    public void release() {
        if (settleAnimator != null && settleAnimator.isRunning()) {
            settleAnimator.cancel();
        }
        settleAnimator = null;
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        recycleVelocityTracker();
        tapListener = null;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The fraction runs from 0 to 1 over the 400 ms, moving the view from the start
        // translation to the target.
        float fraction = animation.getAnimatedFraction();
        View view = getView();
        if (view != null) {
            moveViewClamped(view, floatEvaluator.evaluate(fraction, startTranslationX, targetX),
                    floatEvaluator.evaluate(fraction, startTranslationY, targetY));
        }
    }
}
