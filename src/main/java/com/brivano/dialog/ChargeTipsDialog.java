/*
 * Shows a centered tip dialog whose picture, title, text and button label are chosen by an integer
 * type given at construction. Types 0 to 2 describe the normal, fast and sleep charge modes, type
 * 3 reports the battery temperature kept in ChargeState, and type 4 asks the user to plug in a
 * charger. The layout is only built in onCreate, so all view setup waits until the dialog is first
 * shown. Both buttons simply dismiss it.
 */
package com.brivano.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivano.utils.ChargeState;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.youbale.chargelibrary.R;

import java.util.Locale;

public class ChargeTipsDialog extends Dialog {

    private ImageView topImage, closeButton;
    private TextView titleText, contentText, confirmButton;
    /**
     * Set once by the constructor and read in onCreate to pick the content.
     */
    private int tipType;

    /**
     * Centers the window and sizes it to its content in both directions.
     */
    private void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    private void bindViews() {
        topImage = findViewById(R.id.iv_top_img);
        titleText = findViewById(R.id.tv_title);
        contentText = findViewById(R.id.tv_content);
        closeButton = findViewById(R.id.iv_close_btn);
        confirmButton = findViewById(R.id.tv_confirm_btn);
    }

    /**
     * Views are looked up before updateContent and bindListeners use them; swapping these calls
     * would touch fields that are still null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_charge_tips);

        bindViews();
        updateContent(tipType);
        setupWindow();
        bindListeners();
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(this::onConfirmClick);
        closeButton.setOnClickListener(this::onCloseClick);
    }

    public ChargeTipsDialog(@NonNull Context context, int type) {
        super(context, R.style.DialogTransparentTheme);
        tipType = type;
    }

    /**
     * Any type outside 0 to 4 matches no case and leaves the layout's own defaults in place.
     */
    private void updateContent(int type) {
        switch (type) {
            case 0:
                topImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_charge_mode_normal));
                titleText.setText("正常模式");
                contentText.setText("智能充电模式，按需正常充电");
                confirmButton.setText("确定");
                break;
            case 1:
                topImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_charge_mode_fast));
                titleText.setText("快充模式");
                contentText.setText("关闭WIFI、蓝牙及自动加快充电速度");
                confirmButton.setText("确定");
                break;
            case 2:
                topImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_charge_mode_fast));
                titleText.setText("睡眠模式");
                contentText.setText("减低屏幕亮度、关闭WIFI及\n蓝牙减少电池使用");
                confirmButton.setText("确定");
                break;
            case 3:
                topImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_charge_temperture));
                titleText.setText("温馨提示");
                // The temperature is read once, when the dialog is created, and printed with one
                // decimal using the China locale. So the default 30 appears as 30.0℃, and the text
                // does not change while the dialog stays open.
                contentText.setText(String.format(Locale.CHINA, "当前电池温度为%.1f℃", ChargeState.getInstance().getTemperature()));
                confirmButton.setText("知道了");
                break;
            case 4:
                topImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_un_charge_tip));
                titleText.setText("温馨提示");
                contentText.setText("请插上电源充电");
                confirmButton.setText("知道了");
                break;
        }
    }

    /**
     * Close and confirm behave the same way: dismiss, then record the click for analytics.
     */
    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
