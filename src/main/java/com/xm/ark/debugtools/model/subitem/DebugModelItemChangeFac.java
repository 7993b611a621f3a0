package com.xm.ark.debugtools.model.subitem;

import android.content.Context;
import android.view.View;

import com.xm.ark.debugtools.view.ChangeItemView;

import java.util.List;

/**
 * 从列表中选值的调试项
 */
public class DebugModelItemChangeFac {

    public static DebugModelItemChange create(DebugModelItemChange.ISettingChange setting) {
        return new DebugModelItemChange(setting);
    }

    public static class DebugModelItemChange extends DebugModelItem<DebugModelItemChange.ISettingChange> {
        public interface ISettingChange extends IDebugModelItemSetting {
            /** 当前选中项的显示 */
            String defaultChange();

            String changePageTitle();

            /** 可选的值 */
            List<ExpandItem> defaultValue();

            void onChangeValue(Context context, ExpandItem item);
        }

        DebugModelItemChange(ISettingChange setting) {
            super(setting);
        }

        @Override
        public View createView(Context context) {
            ChangeItemView view = new ChangeItemView(context);
            view.setChangeItem(this);
            return view;
        }
    }
}
