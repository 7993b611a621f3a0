/*
 * A debug-panel row that shows one button. The constructor inflates the layout and attaches the
 * click listener. setButtonItem later binds a DebugModelItemButton, whose setting supplies the
 * label and handles each tap. A tap that arrives before any item is bound does nothing, but it is
 * still reported to Sensors Data.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItemButtonFac;

public class ButtonItemView extends LinearLayout {

    private TextView buttonText;
    private DebugModelItemButtonFac.DebugModelItemButton buttonItem;

    public ButtonItemView(Context context) {
        this(context, null);
    }

    public ButtonItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors funnel here. The views must be inflated before setClickListener runs,
     * because the listener is attached to buttonText, which is found during inflation.
     */
    public ButtonItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initData();
        setClickListener();
    }


    private void initViews() {
        inflate(getContext(), R.layout.view_button_item, this);
        buttonText = findViewById(R.id.tv_button);
    }

    private void initData() {

    }


    private void setClickListener() {
        buttonText.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Guards taps that land before setButtonItem. Once an item is bound, its setting
                // object is used without a null check.
                if (null != buttonItem) {
                    DebugModelItemButtonFac.DebugModelItemButton.ISettingButton buttonSetting = buttonItem.getIDebugModelItemSetting();
                    buttonSetting.onClick(getContext());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * Call this after construction. A null item throws here, because the title is read straight
     * from it.
     */
    public void setButtonItem(DebugModelItemButtonFac.DebugModelItemButton buttonItem) {
        this.buttonItem = buttonItem;
        buttonText.setText(this.buttonItem.getIDebugModelItemSetting().showTitle());
    }

}
