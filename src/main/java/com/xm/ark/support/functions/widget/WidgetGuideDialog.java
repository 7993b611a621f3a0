package com.xm.ark.support.functions.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.statistics.AdStatsReporter;
import com.xm.ark.support.R;
import com.obraren.step_obraren.StringCipher;

public class WidgetGuideDialog extends BaseDialog {

    public static final class Builder {
        private int imgRes;
        private String title;
        private String desc;
        private String btnText;
        private String checkBoxText;


        public Builder() {
        }

        public DialogBean build() {
            return new DialogBean(this);
        }

        public Builder setBtnText(String btnText) {
            this.btnText = btnText;
            return this;
        }

        public Builder setCheckBoxText(String checkBoxText) {
            this.checkBoxText = checkBoxText;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setImgRes(int imgRes) {
            this.imgRes = imgRes;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    public static class DialogBean {
        private int imgRes = 0;
        private String title = null;
        private String desc = null;
        private String btnText = null;
        private String checkBoxText = null;

        public String getBtnText() {
            return btnText;
        }

        public String getCheckBoxText() {
            return checkBoxText;
        }

        public String getDesc() {
            return desc;
        }

        public int getImgRes() {
            return imgRes;
        }

        public String getTitle() {
            return title;
        }

        private DialogBean() {
        }

        private DialogBean(Builder builder) {
            imgRes = builder.imgRes;
            title = builder.title;
            desc = builder.desc;
            btnText = builder.btnText;
            checkBoxText = builder.checkBoxText;
        }

    }

    private DialogInterface.OnDismissListener dismissListener;

    private DialogBean dialogBean;

    private CheckBox checkBox;

    public static void show(FragmentManager fragmentManager, Builder builder, WidgetApi.CheckCallback callback) {
        WidgetGuideDialog dialog = new WidgetGuideDialog();
        dialog.dialogBean = builder == null ? new DialogBean() : builder.build();
        dialog.dismissListener = callback;
        dialog.show(fragmentManager, WidgetGuideDialog.class.getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setCornerBkgEnable();
        return inflater.inflate(R.layout.dialog_widget_guide, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        String className = NewAppWidget.TAG;
        Logger.logWarning(className, StringCipher.decrypt("xwCvMSyZFwiOcsnaPDs9SerLPR1HNrlQauWvB1S9Kok="));

        if (checkBox != null && checkBox.isChecked()) {
            Logger.logWarning(className, StringCipher.decrypt("1fWCzj9SFZ529xGVpqwLBbyZt0jmix7aNlBAdiVMIJJyUmZnQe+qxIFNRrhPq+hL"));
            WidgetSpUtil.getInstance(getContext()).markNoMoreGuide();
        }

        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (dialogBean == null) {
            // Recreated without the content and callback supplied through show(); close it.
            dismiss();
            return;
        }
        view.findViewById(R.id.content_view).setClickable(true);
        int imgRes = dialogBean.getImgRes();
        if (imgRes > 0) {
            ((ImageView) view.findViewById(R.id.iv_img)).setImageResource(imgRes);
        }

        checkBox = view.findViewById(R.id.checkbox);
        TextView btn = view.findViewById(R.id.tv_btn);

        setTextIfNotEmpty(dialogBean.getTitle(), view.findViewById(R.id.tv_title));
        setTextIfNotEmpty(dialogBean.getDesc(), view.findViewById(R.id.tv_desc));
        setTextIfNotEmpty(dialogBean.getBtnText(), btn);
        setTextIfNotEmpty(dialogBean.getCheckBoxText(), checkBox);

        btn.setOnClickListener(v -> onAddWidgetClick(v));

        view.findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClick(v));

    }

    private void setTextIfNotEmpty(String title, TextView textView) {
        if (!TextUtils.isEmpty(title)) {
            textView.setText(title);
        }
    }

    @SensorsDataInstrumented
    private void onAddWidgetClick(View v) {
        AdStatsReporter.getInstance(getContext()).trackKeyValue(StringCipher.decrypt("ZZzgVAgEIAONTbAFFX5HYpcDBFtfoRhb37PZqODmpxc="), StringCipher.decrypt("uwJIU2yDoAKHWlVt/G9ZUw=="));
        AppWidgetUtils.addAppWidgetShortCuts(v.getContext());
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
