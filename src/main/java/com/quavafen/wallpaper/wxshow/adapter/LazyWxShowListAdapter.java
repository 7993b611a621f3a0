package com.quavafen.wallpaper.wxshow.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.utils.WallPaperCache;
import com.quavafen.wallpaper.utils.SensorsEventTracker;
import com.xm.ark.adcore.ad.view.RoundImageView;
import com.obraren.step_obraren.StringCipher;

import java.util.ArrayList;
import java.util.List;

public class LazyWxShowListAdapter extends RecyclerView.Adapter {

    private List<WallPaperSourceBean.RecordsBean> records = new ArrayList<>();

    private final Context context;

    private int sourceType = 0;

    private int pageSize;

    public LazyWxShowListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        int size = records.size();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return size;
    }

    /**
     * 处理holder中的数据与VieW
     */
    public void bindHolder(@NonNull ListItemHolder wallpaperHolder, @SuppressLint("RecyclerView") int i) {
        WallPaperSourceBean.RecordsBean recordsBean = records.get(i);

        RequestBuilder glideRequest = (RequestBuilder) ((RequestBuilder) Glide.with(this.context).load(recordsBean.getSourceUrlSmall())
                .placeholder(R.drawable.icon_lazy_home_loading)).error(R.drawable.icon_lazy_home_loading);
        glideRequest.into(wallpaperHolder.imageView);

        //上报

        wallpaperHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsEventTracker.trackFullEvent(StringCipher.decrypt("Dsy6inMvdJ+8nx7tC0gxmiZ/dHMkd8QIDaBYGauV4aI="), StringCipher.decrypt("iXDRZ9MzW0m7BSvXY9Qudg=="), recordsBean.getType(), recordsBean.getCategoryName(), recordsBean.getId(), recordsBean.getTitle(), StringCipher.decrypt("SNVWuzgfVfobUHOOGDEn4Q=="));

                WallPaperSourceBean.RecordsBean recordsBean = records.get(i);

                //保存当前页面的壁纸
                WallPaperCache.saveCachedPapers(records);

                //通过路由跳转并传递参数
                ARouter.getInstance().build(StringCipher.decrypt("cqIiTccKEQwirAfzYvSfFfcXPjuDV3e3A5mRA8YfBZQ=")).withInt(StringCipher.decrypt("Xu1CLv+nEub9JwiZgp1mBw=="), 23).withInt(StringCipher.decrypt("ATVrOpYXd16twhKGBQqKzEnuWRlLWxq9hMO/fnDDk54="), i).withInt(StringCipher.decrypt("GUcrArrIo4RwveGvQOuQdw=="), 1).withString(StringCipher.decrypt("DBF6KgNBhu8Y1neRN5vHNg=="), "" + sourceType).withInt(StringCipher.decrypt("w1TPobVQ+MDBsHzOGfmJpw=="), 2).withInt(StringCipher.decrypt("ytULEXRVa4Y86ki4EWj7KQ=="), pageSize).navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                for (int j = 0; j < 10; j++) {
                }
            }
        });
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }



    /**
     * 设置数据
     */
    public void setRecords(List<WallPaperSourceBean.RecordsBean> records, int sourceType, int pageSize) {
        this.records = records;
        this.sourceType = sourceType;
        this.pageSize = pageSize;
        notifyDataSetChanged();
        for (int i = 0; i < 10; i++) {
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        ListItemHolder wallpaperHolder = (ListItemHolder) viewHolder;
        bindHolder(wallpaperHolder, i);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ListItemHolder wallpaperHolder = createHolder(viewGroup, i);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return wallpaperHolder;
    }

    /**
     * 创建view
     */
    @NonNull
    public ListItemHolder createHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_wx_show_list, viewGroup, false);
        ListItemHolder wallpaperHolder = new ListItemHolder(inflate,i);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return wallpaperHolder;
    }




    static class ListItemHolder extends RecyclerView.ViewHolder {
        private RoundImageView imageView;
        public ListItemHolder(@NonNull View itemView, int i) {
            super(itemView);
            imageView = (RoundImageView) itemView.findViewById(R.id.iv_item_img);
        }
    }

}
