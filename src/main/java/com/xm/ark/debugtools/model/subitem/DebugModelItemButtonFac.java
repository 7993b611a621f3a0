package com.xm.ark.debugtools.model.subitem;

import android.content.Context;
import android.view.View;

import com.xm.ark.debugtools.view.ButtonItemView;

/**
 * 按钮调试项
 */
public class DebugModelItemButtonFac {

    public static DebugModelItemButton create(DebugModelItemButton.ISettingButton setting) {
        return new DebugModelItemButton(setting);
    }

    public static class DebugModelItemButton extends DebugModelItem<DebugModelItemButton.ISettingButton> {
        public interface ISettingButton extends IDebugModelItemSetting {
            void onClick(Context context);
        }

        DebugModelItemButton(ISettingButton setting) {
            super(setting);
        }

        @Override
        public View createView(Context context) {
            ButtonItemView view = new ButtonItemView(context);
            view.setButtonItem(this);
            return view;
        }
    }
}
