package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public interface ItemSwipeHandler {

    @NonNull
    View getView();

    void scrollBy(int dx, int dy, int duration);

    void handleTouch(MotionEvent event);

    @NonNull
    View getContentView();

    ValueAnimator.AnimatorUpdateListener createUpdateListener(int duration);

    void setExpanded(boolean expanded);

    boolean isExpanded();

    void setCallback(ScrollChecker callback);

    void bindViews(SwipeHost root, View contentView, View rearView);

    boolean canSwipe();
}
