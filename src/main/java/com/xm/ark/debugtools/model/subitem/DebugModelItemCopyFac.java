package com.xm.ark.debugtools.model.subitem;

import android.content.Context;
import android.view.View;

import com.xm.ark.debugtools.view.CopyItemView;

/**
 * 显示一个可复制的值的调试项; 值变化时调用 notifyUpdate 刷新
 */
public class DebugModelItemCopyFac {

    public static DebugModelItemCopy create(DebugModelItemCopy.ISettingCopy setting) {
        return new DebugModelItemCopy(setting);
    }

    public static class DebugModelItemCopy extends DebugModelItem<DebugModelItemCopy.ISettingCopy> {
        public interface ISettingCopy extends IDebugModelItemSetting {
            CharSequence defaultValue();
        }

        public interface UpdateListener {
            void onUpdate();
        }

        private UpdateListener updateListener;

        DebugModelItemCopy(ISettingCopy setting) {
            super(setting);
        }

        public void setUpdateListener(UpdateListener listener) {
            this.updateListener = listener;
        }

        public void notifyUpdate() {
            if (updateListener != null) {
                updateListener.onUpdate();
            }
        }

        @Override
        public View createView(Context context) {
            CopyItemView view = new CopyItemView(context);
            view.setCopyItem(this);
            return view;
        }
    }
}
