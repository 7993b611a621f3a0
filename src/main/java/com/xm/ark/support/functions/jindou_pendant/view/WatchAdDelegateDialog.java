package com.xm.ark.support.functions.jindou_pendant.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;

/**
 * 播放视频前的转场提示弹窗
 */
public class WatchAdDelegateDialog extends Dialog {

    public WatchAdDelegateDialog(Context context) {
        super(context);
    }

    public void show(VideoAdTransitionBean bean) {
        TextView tips = new TextView(getContext());
        tips.setText(bean.getTips());
        setContentView(tips);
        show();
    }
}
