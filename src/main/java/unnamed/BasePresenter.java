package unnamed;

import android.content.Context;

/**
 * Presenter 基类: 持有页面上下文与视图, 随页面 resume / pause / destroy
 */
public abstract class BasePresenter<V> implements Lifecycle2 {
    protected Context mContext;
    protected V mView;

    public BasePresenter(Context context, V view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
    }
}
