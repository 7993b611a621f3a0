package com.quavafen.wallpaper.wxshow.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.view.LazyWallpaperDisplayView;

import java.util.ArrayList;
import java.util.List;

public class LazyWxShowAdapter extends RecyclerView.Adapter {

    private List<WallPaperSourceBean.RecordsBean> records = new ArrayList<>();

    private final Context context;

    public LazyWxShowAdapter(Context context) {
        this.context = context;
    }

    /**
     * 处理holder中的数据与VieW
     */
    public void bindHolder(@NonNull WallpaperHolder wallpaperHolder, int i) {
        if (wallpaperHolder.displayView == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        WallPaperSourceBean.RecordsBean recordsBean = records.get(i);
        wallpaperHolder.displayView.setData(recordsBean);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 获取展示的个数
     */
    @Override
    public int getItemCount() {
        int size = records.size();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return size;
    }

    /**
     * 设置数据
     */
    public void setRecords(List<WallPaperSourceBean.RecordsBean> records) {
        this.records = records;
        notifyDataSetChanged();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 创建view
     */
    @NonNull
    public WallpaperHolder createHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_display_wallpaper_holder, viewGroup, false);
        WallpaperHolder wallpaperHolder = new WallpaperHolder(inflate,i);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return wallpaperHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        WallpaperHolder wallpaperHolder = (WallpaperHolder) viewHolder;
        bindHolder(wallpaperHolder, i);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        WallpaperHolder wallpaperHolder = createHolder(viewGroup, i);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return wallpaperHolder;
    }

    static class WallpaperHolder extends RecyclerView.ViewHolder {

        /**
         * 展示View
         */
        private LazyWallpaperDisplayView displayView;

        public WallpaperHolder(@NonNull View itemView, int i) {
            super(itemView);
            displayView = (LazyWallpaperDisplayView) itemView.findViewById(R.id.wallpaper_display_view);
        }
    }
}
