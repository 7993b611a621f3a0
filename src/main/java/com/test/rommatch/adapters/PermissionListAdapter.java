package com.test.rommatch.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.test.rommatch.R;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.util.RomPermissionManager;

import java.util.List;

import unnamed.ResourceHelper;

public class PermissionListAdapter extends BaseQuickAdapter<AutoPermission, BaseViewHolder> {

    private boolean bottomLineVisible;

    public PermissionListAdapter(@Nullable List<AutoPermission> data, boolean lineVisible) {
        super(ResourceHelper.getLayoutRes(RomPermissionManager.getInstance().getCode()), data);
        this.bottomLineVisible = lineVisible;
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoPermission item) {
        helper
                .setImageResource(R.id.permission_item_layout_icon, item.getIconRes())
                .setText(R.id.permission_item_layout_title, item.getTitle())
                .setImageResource(R.id.permission_item_state,
                        item.isGranted() ? ResourceHelper.getGrantedIconRes(RomPermissionManager.getInstance().getCode())
                                : ResourceHelper.getDeniedIconRes(RomPermissionManager.getInstance().getCode()))
                .setVisible(R.id.permission_item_bottom_line, bottomLineVisible);
    }
}
