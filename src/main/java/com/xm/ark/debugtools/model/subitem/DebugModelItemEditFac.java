package com.xm.ark.debugtools.model.subitem;

import android.content.Context;
import android.view.View;

import com.xm.ark.debugtools.view.EditItemView;

/**
 * 输入新值的调试项
 */
public class DebugModelItemEditFac {

    public static DebugModelItemEdit create(DebugModelItemEdit.ISettingEdit setting) {
        return new DebugModelItemEdit(setting);
    }

    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {
        public interface ISettingEdit extends IDebugModelItemSetting {
            String defaultValue();

            String rightButtonShow();

            String editDialogTitleShow();

            /** 返回 true 时显示新值 */
            boolean onChangeValue(Context context, String value);
        }

        DebugModelItemEdit(ISettingEdit setting) {
            super(setting);
        }

        @Override
        public View createView(Context context) {
            EditItemView view = new EditItemView(context);
            view.setEditItem(this);
            return view;
        }
    }
}
