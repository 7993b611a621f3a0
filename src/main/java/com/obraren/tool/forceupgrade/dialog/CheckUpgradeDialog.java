package com.obraren.tool.forceupgrade.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.obraren.tool.forceupgrade.R;
import com.obraren.tool.forceupgrade.bean.UpgradeBean;

/**
 * 升级提示弹窗；强制升级时不可取消、不显示关闭按钮
 */
public class CheckUpgradeDialog extends Dialog {

    public interface OnActionListener {
        void onCancel();

        void onClose();

        void onUpgrade();
    }

    private final UpgradeBean upgradeBean;
    private OnActionListener onActionListener;

    public CheckUpgradeDialog(Activity activity, UpgradeBean upgradeBean) {
        super(activity, R.style.customDialog);
        this.upgradeBean = upgradeBean;
    }

    public void setOnActionListener(OnActionListener listener) {
        this.onActionListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.huyi_dialog_check_upgrade);
        final boolean force = upgradeBean.getIsNeedForceUpdate();
        setCancelable(!force);
        setCanceledOnTouchOutside(false);
        setOnCancelListener(dialog -> {
            if (onActionListener != null) {
                onActionListener.onCancel();
            }
        });
        View close = findViewById(R.id.upgrade_close);
        close.setVisibility(force ? View.GONE : View.VISIBLE);
        close.setOnClickListener(v -> {
            dismiss();
            if (onActionListener != null) {
                onActionListener.onClose();
            }
        });
        findViewById(R.id.upgrade_confirm).setOnClickListener(v -> {
            if (!force) {
                dismiss();
            }
            if (onActionListener != null) {
                onActionListener.onUpgrade();
            }
        });
    }
}
