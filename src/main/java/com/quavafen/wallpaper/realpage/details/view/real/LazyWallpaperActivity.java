package com.quavafen.wallpaper.realpage.details.view.real;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.wallpapersdk.service.VideoWallpaperService;
import com.obraren.wallpapersdk.service.WallpaperActivity;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.realpage.details.view.DetailPageView;
import com.quavafen.wallpaper.utils.SettingModeDialogHelper;
import com.quavafen.wallpaper.utils.WallPaperCache;
import com.quavafen.wallpaper.utils.WallpaperApplier;

import java.io.File;
import java.util.List;

import unnamed.WallpaperAdPresenter;

/**
 * 壁纸详情页: 竖向翻页展示缓存的壁纸列表, 设为壁纸 (桌面/锁屏/全部), 详情页广告
 */
public class LazyWallpaperActivity extends AppCompatActivity implements WallpaperActivity,
        LazyStaticWallpaperView.OnSetClickListener {

    /** WallpaperHelper.setWallpaper 使用的请求码 */
    public static final int REQUEST_SET_WALLPAPER = 1000;

    protected int targetPosition;
    protected List<WallPaperSourceBean.RecordsBean> records;
    protected WallpaperAdPresenter adPresenter;
    private LinearLayoutManager layoutManager;
    private DetailPageView currentPage;
    private int currentPosition = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lazy_wallpaper);
        records = WallPaperCache.getCachedPapers();
        adPresenter = new WallpaperAdPresenter(this, findViewById(R.id.wallpaper_ad_container));
        RecyclerView pager = findViewById(R.id.rv_wallpaper_pages);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        pager.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new PageAdapter());
        int position = Math.max(0, Math.min(targetPosition, records.size() - 1));
        layoutManager.scrollToPosition(position);
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    selectPage(layoutManager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });
        pager.post(() -> selectPage(position));
    }

    private void selectPage(int position) {
        View view = layoutManager.findViewByPosition(position);
        if (position == currentPosition || !(view instanceof DetailPageView)) {
            return;
        }
        boolean first = currentPage == null;
        currentPosition = position;
        currentPage = (DetailPageView) view;
        WallPaperCache.setPosition(position);
        currentPage.onItemSelected(null, position == 0);
        if (first) {
            adPresenter.processAd(currentPage);
        }
    }

    public DetailPageView getCurrentPage() {
        return currentPage;
    }

    @Override
    public void onSetClick(DetailPageView page) {
        SettingModeDialogHelper.showSettingModeDialog(this, page, currentPosition, page.getWallpaperType(),
                (mode, fromUser) -> applyWallpaper(page, mode));
    }

    /** mode: 1 桌面, 2 锁屏, 3 全部. 动态壁纸走动态壁纸服务, 静态壁纸直接设置 */
    protected void applyWallpaper(DetailPageView page, int mode) {
        WallPaperSourceBean.RecordsBean record = page.getData();
        // 微信来电秀 (WxShowAccessibilityService) 展示的就是当前设置的壁纸
        WallPaperCache.saveCachedPaper(record);
        boolean local = new File(record.getSourceUrl()).exists();
        int target = local ? WallpaperApplier.TARGET_LOCK : WallpaperApplier.TARGET_HOME;
        if (page.getWallpaperType() == 1) {
            WallpaperApplier.getInstance().setWallpaperWithActivity(this, record, false, target, null, false, mode);
        } else {
            WallpaperApplier.getInstance().applyWallpaperAsync(this, record, target, null, false, mode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SET_WALLPAPER) {
            return;
        }
        adPresenter.dispatchAction(currentPage, 3009, resultCode == Activity.RESULT_OK ? 1 : 2);
        if (resultCode == Activity.RESULT_OK) {
            VideoWallpaperService.onWallpaperApplied(this);
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void refreshWallpaper(boolean changed) {
        if (currentPage != null) {
            currentPage.onPageRefresh();
        }
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return records.get(position).getType();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LazyWallpaperActivity host = LazyWallpaperActivity.this;
            View page = viewType == 1 ? new LazyDynamicWallpaperView(host, host) : new LazyStaticWallpaperView(host, host);
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            WallPaperSourceBean.RecordsBean record = records.get(position);
            ((DetailPageView) holder.itemView).bindRecord(record, record.getType());
        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    }
}
