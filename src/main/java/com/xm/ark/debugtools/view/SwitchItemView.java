/*
 * A debug-panel row showing a title and an on/off switch icon. setSwitchItem seeds the local
 * switchOn flag from the setting's defaultValue and draws the matching icon. After that, the view
 * owns the state: it flips the flag on each permitted tap and pushes the new value to the
 * setting's onChangeValue. The setting's canClick can veto a tap, in which case a toast is shown
 * and the state stays as it was.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;
import com.obraren.step_obraren.StringCipher;

public class SwitchItemView extends LinearLayout {

    private ImageView iconView;
    private TextView titleText;
    /**
     * Local copy of the switch state. It is not re-read from the setting after binding, so it
     * alone decides which icon is drawn.
     */
    private boolean switchOn;
    private LinearLayout switchLayout;
    private DebugModelItemSwitchFac.DebugModelItemSwitch switchItem;
    private Context context;

    public SwitchItemView(Context context) {
        this(context, null);
    }

    public SwitchItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();   //先初始化视图
        initData();    //初始化数据
        setClickListener(); //设置监听器
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_switch_item, this);
        switchLayout = findViewById(R.id.ll_switch);
        titleText = findViewById(R.id.tv_item_title);
        iconView = findViewById(R.id.iv_item_button);
    }

    private void initData() {

    }


    private void setClickListener() {
        switchLayout.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Requires setSwitchItem to have run first, since switchItem is read here before
                // any check.
                DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch settingSwitch = switchItem.getIDebugModelItemSetting();
                if (!settingSwitch.canClick()) {
                    Toast.makeText(context, StringCipher.decrypt("AHCUx8Ql0nKiexBVCnbPmqM9/RICd7mQ5vjIeYywXRN4SQsY17Tezs9rM9N6yh0N"), Toast.LENGTH_SHORT).show();
                    // The early return skips the tracking call at the end, so the vetoed tap is
                    // reported here instead.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The flag flips and the icon is redrawn before the setting is told. For example,
                // off becomes on, icon_switch_open is shown, and then onChangeValue receives true.
                switchOn = !switchOn;
                iconView.setImageDrawable(switchOn ?
                        context.getResources().getDrawable(R.drawable.icon_switch_open) : context.getResources().getDrawable(R.drawable.icon_switch_close));
                if (null != switchItem) {
                    DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch setting = switchItem.getIDebugModelItemSetting();
                    setting.onChangeValue(getContext(), switchOn);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Rebinding resets switchOn to the new item's defaultValue, discarding any taps made while the
     * previous item was bound.
     */
    public void setSwitchItem(DebugModelItemSwitchFac.DebugModelItemSwitch switchItem) {
        this.switchItem = switchItem;
        titleText.setText(this.switchItem.getIDebugModelItemSetting().showTitle());

        /**
         * 初始值
         */
        switchOn = this.switchItem.getIDebugModelItemSetting().defaultValue();
        iconView.setImageDrawable(switchOn ? context.getResources().getDrawable(R.drawable.icon_switch_open) : context.getResources().getDrawable(R.drawable.icon_switch_close));
    }

}
