package com.quavafen.wallpaper.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.wallpaper.R;

public class CusCheckBox extends LinearLayout implements Checkable {

    private ImageView iconView;
    private TextView contentText;
    private boolean checked;
    private OnCheckedChangeListener listener;

    public CusCheckBox(Context context) {
        this(context, null);
    }

    public CusCheckBox(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusCheckBox(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @SensorsDataInstrumented
    private void onSelfClicked(View view) {
        toggle();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.view_custom_checkbox, this);
        iconView = (ImageView) findViewById(R.id.cb_icon);
        contentText = (TextView) findViewById(R.id.cb_content);
        setOnClickListener((view) -> {
            onSelfClicked(view);
        });
    }

    @Override
    public boolean isChecked() {
        boolean checked = this.checked;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked != this.checked) {
            this.checked = checked;
            iconView.setSelected(checked);
            if (listener != null) {
                listener.onCheckedChanged(this, this.checked);
            }
        }
        for (int i = 0; i < 10; i++) {}
    }

    public void setOnCheckedChangeListener(@Nullable OnCheckedChangeListener listener) {
        this.listener = listener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CusCheckBox checkBox, boolean isChecked);
    }
}
