package unnamed;

import android.app.Activity;

import com.quavafen.wallpaper.realpage.details.view.DetailPageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 详情页广告加载失败: 仍按流程弹出提示框
 */
public final class LoadFailHandler implements Function1<String, Unit> {
    public final WallpaperAdPresenter presenter;
    public final DetailPageView pageView;
    public final Activity activity;

    public LoadFailHandler(WallpaperAdPresenter presenter, DetailPageView pageView, Activity activity) {
        this.presenter = presenter;
        this.pageView = pageView;
        this.activity = activity;
    }

    @Override
    public Unit invoke(String msg) {
        presenter.startFlow(pageView, activity, msg);
        return Unit.INSTANCE;
    }
}
