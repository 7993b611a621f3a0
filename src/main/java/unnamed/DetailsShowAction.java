package unnamed;

import android.app.Activity;

import com.quavafen.wallpaper.realpage.details.view.DetailPageView;

public final class DetailsShowAction implements Action {
    public final WallpaperAdPresenter presenter;
    public final Activity activity;
    public final DetailPageView detailsView;


    public DetailsShowAction(WallpaperAdPresenter presenter, DetailPageView detailsView, Activity activity) {
        this.presenter = presenter;
        this.detailsView = detailsView;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        presenter.startAdFlow(detailsView, activity);
        return null;
    }

}
