/*
 * Shows a bottom sheet for picking one of three charge modes: 0 for standard, 1 for fast and 2 for
 * sleep. The constructor inflates the layout at once, binds the views and pre-checks whichever
 * mode ChargeState currently holds. Tapping a mode row runs selectMode. That method redraws the
 * check icons, applies the mode to the device through ChargeModeController, tells the listener and
 * finally stores the mode in ChargeState, so the next dialog opens with it checked. The close
 * button only dismisses.
 */
package com.brivano.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.brivano.utils.BrightnessSettings;
import com.brivano.utils.ChargeModeController;
import com.brivano.utils.ChargeState;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.youbale.chargelibrary.R;

public class ChargeModeDialog extends Dialog {

    private ImageView closeButton;     // 关闭按钮
    private RelativeLayout standardModeLayout, fastModeLayout, sleepModeLayout; // 模式选项
    private BrightnessSettings brightnessSettings = new BrightnessSettings();
    private Context context;           // 上下文
    /**
     * Receives each chosen mode; it must be non-null, since selectMode calls it without a check.
     */
    private ModeListener modeListener; // 模式监听
    private ImageView standardModeCheck, fastModeCheck, sleepModeCheck; // 模式勾选

    /**
     * Anchors the window to the bottom edge at full screen width, with the height following the
     * content.
     */
    private void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Each click handler performs its action first and reports the click to the analytics helper
     * afterwards.
     */
    @SensorsDataInstrumented
    private void onFastModeClick(View view) {
        selectMode(1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The order matters for listeners: they run before setChargeMode, so inside onModeSelected
     * ChargeState still returns the previous mode. When mode is 2 and settings write access is
     * missing, applyChargeMode casts context to Activity to show a permission request, so the
     * dialog must then be built with an Activity.
     */
    private void selectMode(int mode) {
        updateModeCheck(mode);
        ChargeModeController.applyChargeMode(context, mode);
        modeListener.onModeSelected(mode);
        ChargeState.getInstance().setChargeMode(mode);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSleepModeClick(View view) {
        selectMode(2);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Must run after setContentView, since every findViewById here depends on the inflated layout.
     */
    private void bindViews() {
        // 关闭按钮
        closeButton = findViewById(R.id.iv_close_btn);
        closeButton.setOnClickListener(this::onCloseClick);
        // 勾选按钮
        standardModeCheck = findViewById(R.id.iv_standard_mode_cb);
        fastModeCheck = findViewById(R.id.iv_fast_mode_cb);
        sleepModeCheck = findViewById(R.id.iv_sleep_mode_cb);
        // 按钮
        standardModeLayout = findViewById(R.id.rl_standard_mode);
        standardModeLayout.setOnClickListener(this::onStandardModeClick);
        fastModeLayout = findViewById(R.id.rl_fast_mode);
        fastModeLayout.setOnClickListener(this::onFastModeClick);
        sleepModeLayout = findViewById(R.id.rl_sleep_mode);
        sleepModeLayout.setOnClickListener(this::onSleepModeClick);
        // 更新勾选
        updateModeCheck(ChargeState.getInstance().getChargeMode());
    }

    @SensorsDataInstrumented
    private void onStandardModeClick(View view) {
        selectMode(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface ModeListener {
        void onModeSelected(int mode);
    }

    /**
     * Building the content in the constructor rather than in onCreate means the views exist, and
     * already show the stored mode, before show() is called.
     */
    public ChargeModeDialog(@NonNull Context context, ModeListener listener) {
        super(context, R.style.DialogTransparentTheme);
        this.context = context;
        this.modeListener = listener;
        // 绑定布局
        setContentView(R.layout.dialog_charge_mode);
        // 绑定视图
        bindViews();
        // 设置窗口
        setupWindow();
    }

    /**
     * Gives the chosen row its checked icon and the other two the plain oval. For example, mode 1
     * puts the fast icon on the fast row only. A mode outside 0 to 2 matches no case and leaves
     * the icons as they were.
     */
    private void updateModeCheck(int mode) {
        switch (mode) {
            case 0:
                standardModeCheck.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_charge_mode_standard_checked));
                fastModeCheck.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_b2fff_oval));
                sleepModeCheck.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_b2fff_oval));
                break;
            case 1:
                standardModeCheck.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_b2fff_oval));
                fastModeCheck.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_charge_mode_fast_checked));
                sleepModeCheck.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_b2fff_oval));
                break;
            case 2:
                standardModeCheck.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_b2fff_oval));
                fastModeCheck.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_b2fff_oval));
                sleepModeCheck.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_charge_mode_sleep_checked));
                break;
        }
    }
}
