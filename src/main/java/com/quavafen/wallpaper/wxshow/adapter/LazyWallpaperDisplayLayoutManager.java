package com.quavafen.wallpaper.wxshow.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.quavafen.wallpaper.view.LazyWallpaperDisplayView;
import com.obraren.step_obraren.StringCipher;

public class LazyWallpaperDisplayLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    /**
     *页面记录监听器
     */
    private PageListener pageListener;
    /**
     *滚动位移
     */
    private int scrollOffset;
    /**
     *当前是否第一次附加到窗口
     */
    private boolean firstAttach = true;
    /**
     *当前选择位置的
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    /**
     *上一个页面的位置
     */
    private int lastPosition = RecyclerView.NO_POSITION;

    /**
     *分页吸附帮助类
     */
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    public LazyWallpaperDisplayLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    /**
     * 设置页面监听
     */
    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        int position = getPosition(view);
        String tag = StringCipher.decrypt("JEFio/67DtPpRGEYR7KPCw==");
        String msg = StringCipher.decrypt("qKU10jP3XwzBD4LUog3rFcIAWFfNCl1IhtBtqRmUUhAcoO/be++oj7LW2p/P25ADx/iOiwl7hHmXIrGCLyokFA==") + (position);
        if (firstAttach) {
            selectedPosition = position;
            firstAttach = false;
            if (pageListener != null) {
                LazyWallpaperDisplayView displayViewHolder = (LazyWallpaperDisplayView) findViewByPosition(position);
                //选择了页面
                pageListener.onPageSelected(displayViewHolder,selectedPosition);
            }
        }
        lastPosition = position;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }


    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        int position = getPosition(view);
        if (lastPosition != position) {
            selectedPosition = lastPosition;
            LazyWallpaperDisplayView displayViewHolder = (LazyWallpaperDisplayView) findViewByPosition(lastPosition);
            if (pageListener != null) {
                pageListener.onPageSelected(displayViewHolder,selectedPosition);
                String tag = StringCipher.decrypt("9BrUBtAoVl3UHw/SzgtkSQ==");
                String msg = StringCipher.decrypt("qKU10jP3XwzBD4LUog3rFa88C237A6PcH7b5ypWzKUDalDdp2MdkPNq7yIg1koP6HScpOw8IQSMLC5FZmAfUqg==") + (position);
                tag = StringCipher.decrypt("9BrUBtAoVl3UHw/SzgtkSQ==");
                msg = StringCipher.decrypt("qKU10jP3XwzBD4LUog3rFa88C237A6PcH7b5ypWzKUDalDdp2MdkPNq7yIg1koP6MZmYEv2Xahzp0JU4WSJ4qA==") + (selectedPosition);

                View positionView = findViewByPosition(position);
                if (positionView != null) {
                    pageListener.onPageReleased((LazyWallpaperDisplayView) positionView,position);
                }
            }
            try {
                LazyWallpaperDisplayView releasedView = (LazyWallpaperDisplayView) findViewByPosition(position);
                releasedView.release();
            }catch (Exception e){}
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollOffset = dx;
        int i = super.scrollHorizontallyBy(dx, recycler, state);
        for (int i1 = 0; i1 < 10; i1++) {
        }
        return i;

    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollOffset = dy;
        int i = super.scrollVerticallyBy(dy, recycler, state);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return i;

    }

    /**
     * 页码监听
     */
    public interface PageListener {
        /**
         *释放视图
         */
        void onPageReleased(LazyWallpaperDisplayView displayViewHolder,int position);

        /**
         *选择新的视图
         */
        void onPageSelected(LazyWallpaperDisplayView displayViewHolder,int position);
    }
}
