package com.xm.ark.debugtools.model.subitem;

import android.content.Context;
import android.view.View;

import com.xm.ark.debugtools.view.SwitchItemView;

/**
 * 开关调试项
 */
public class DebugModelItemSwitchFac {

    public static DebugModelItemSwitch create(DebugModelItemSwitch.ISettingSwitch setting) {
        return new DebugModelItemSwitch(setting);
    }

    public static class DebugModelItemSwitch extends DebugModelItem<DebugModelItemSwitch.ISettingSwitch> {
        public interface ISettingSwitch extends IDebugModelItemSetting {
            boolean defaultValue();

            boolean canClick();

            void onChangeValue(Context context, boolean on);
        }

        DebugModelItemSwitch(ISettingSwitch setting) {
            super(setting);
        }

        @Override
        public View createView(Context context) {
            SwitchItemView view = new SwitchItemView(context);
            view.setSwitchItem(this);
            return view;
        }
    }
}
