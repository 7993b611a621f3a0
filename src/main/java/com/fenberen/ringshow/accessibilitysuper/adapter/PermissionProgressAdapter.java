package com.fenberen.ringshow.accessibilitysuper.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.test.rommatch.R;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.util.RomPermissionManager;

import java.util.List;

import unnamed.ResourceHelper;

/**
 * 修复进度列表: 每项权限的图标, 名称与开启状态
 */
public class PermissionProgressAdapter extends RecyclerView.Adapter<PermissionProgressAdapter.Holder> {
    private final List<AutoPermission> permissions;

    public PermissionProgressAdapter(List<AutoPermission> permissions) {
        this.permissions = permissions;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int code = RomPermissionManager.getInstance().getCode();
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(ResourceHelper.getLayoutRes(code), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AutoPermission permission = permissions.get(position);
        int code = RomPermissionManager.getInstance().getCode();
        holder.icon.setImageResource(permission.getIconRes());
        holder.title.setText(permission.getTitle());
        holder.state.setImageResource(permission.isGranted() ? ResourceHelper.getGrantedIconRes(code) : ResourceHelper.getDeniedIconRes(code));
    }

    @Override
    public int getItemCount() {
        return permissions.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final ImageView state;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.permission_item_layout_icon);
            title = view.findViewById(R.id.permission_item_layout_title);
            state = view.findViewById(R.id.permission_item_state);
        }
    }
}
