/*
 * Glide target of a fixed size that discards what it loads: when loading finishes it posts itself
 * to the main thread, where its request manager clears it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 资源加载完成后在主线程清除自身的 Target
 */
public final class ResourceTarget<Z> extends CustomTarget<Z> {

    private final RequestManager requestManager;
    /**
     * Shared by all instances; message code 1 carries the target to clear as its object, and any
     * other code is left unhandled.
     */
    private static final Handler mainHandler =
            new Handler(Looper.getMainLooper(),
                    new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message message) {
                            if (message.what == 1) {
                                ((ResourceTarget) message.obj).clearTarget();
                                return true;
                            }
                            return false;
                        }
                    });

    private ResourceTarget(RequestManager requestManager, int width, int height) {
        super(width, height);
        this.requestManager = requestManager;
    }

    public static <Z> ResourceTarget<Z> of(RequestManager requestManager,
                                           int width, int height) {
        return new ResourceTarget<>(requestManager, width, height);
    }

    /* 真正清除资源 */
    void clearTarget() {
        // Releases the request and resource bound to this target through the manager that created
        // it.
        requestManager.clear(this);
    }

    @Override
    public void onResourceReady(@NonNull Z resource,
                                @Nullable Transition<? super Z> transition) {
        // Clearing is deferred to a main-thread message instead of running inside this callback,
        // and the resource itself is not kept.
        mainHandler.obtainMessage(1, this).sendToTarget();
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // 保持空实现即可
    }
}
