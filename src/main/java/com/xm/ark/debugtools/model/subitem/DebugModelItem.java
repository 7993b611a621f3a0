package com.xm.ark.debugtools.model.subitem;

import android.content.Context;
import android.view.View;

/**
 * 调试页的一项: 持有设置, 生成对应的行视图
 */
public abstract class DebugModelItem<T extends IDebugModelItemSetting> {
    private final T setting;

    protected DebugModelItem(T setting) {
        this.setting = setting;
    }

    public T getIDebugModelItemSetting() {
        return setting;
    }

    public abstract View createView(Context context);
}
