package com.test.rommatch.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.test.rommatch.R;
import com.test.rommatch.util.RomPermissionManager;
import com.obraren.step_obraren.StringCipher;

import unnamed.AppInfo;
import unnamed.ResourceHelper;

public class GuideToastView extends FrameLayout {

    private TextView contentView, permissionNameView, permissionNameTipsView, appNameView, appNameTipsView;
    private ImageView logoView, logoTipsView;
    private View normalLayout, vivoLayout, hwLayout;

    public GuideToastView(@NonNull Context context) {
        this(context, null);
    }

    public GuideToastView setIcon(Drawable icon) {
        logoView.setImageDrawable(icon);
        logoTipsView.setImageDrawable(icon);

        return this;
    }

    public GuideToastView setContent(CharSequence content) {
        contentView.setText(content);
        permissionNameTipsView.setText(StringCipher.decrypt("Uh5AGrMZ2d96LONMiDYiQ+vAuAcJYrLaQ+tunZcB0wc=") + content + StringCipher.decrypt("aOVaeRpn0yOTB9Yv+Leexg=="));
        permissionNameView.setText(content);
        return this;
    }

    public GuideToastView selectLayout(boolean coolpad) {
        state = 0;
        hwLayout.setVisibility(GONE);
        if (coolpad) {
            normalLayout.setVisibility(GONE);
            vivoLayout.setVisibility(VISIBLE);
        } else {
            normalLayout.setVisibility(VISIBLE);
            vivoLayout.setVisibility(GONE);
        }

        return this;
    }

    public GuideToastView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideToastView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.permissionsdk_guide_toast_view, this, true);
        normalLayout = findViewById(R.id.normalLayout);
        vivoLayout = findViewById(R.id.vivoLayout);
        hwLayout = findViewById(R.id.hwLayout);

        contentView = findViewById(R.id.content);
        logoView = findViewById(R.id.logo);
        logoTipsView = findViewById(R.id.logo_tips);
        appNameTipsView = findViewById(R.id.appNameTips);
        appNameView = findViewById(R.id.appName);
        permissionNameTipsView = findViewById(R.id.permissionNameTips);
        permissionNameView = findViewById(R.id.permissionName);
        String appName = AppInfo.getAppName(context, context.getPackageName());
        appNameTipsView.setText(StringCipher.decrypt("vweTmTvZXooZ88Rv3GVska9DBV+CXM3QrJb+BmjYrno=") + appName + StringCipher.decrypt("aOVaeRpn0yOTB9Yv+Leexg=="));
        appNameView.setText(appName);
    }

    // 0：未初始化；1、2：交替显示两组提示
    private int state = 0;

    public GuideToastView showHuaweiTips() {
        normalLayout.setVisibility(GONE);
        vivoLayout.setVisibility(GONE);
        hwLayout.setVisibility(VISIBLE);

        if (state == 0) {
            String appName = AppInfo.getAppName(getContext(), getContext().getPackageName());
            Drawable appIcon = AppInfo.getAppIcon(getContext(), getContext().getPackageName());

            TextView tips_tv1 = (TextView) findViewById(R.id.tips_tv1);
            String content = StringCipher.decrypt("wBK9rYScu7QIptXvH2ECm51aLFE097iBIN6H0usyZNs=") + appName + StringCipher.decrypt("8zAmCNzuU/09+A8nqV9Ztw==");
            int start = content.indexOf(StringCipher.decrypt("LudnMTDOWd1eraQCIz0jKA=="));
            int end = content.indexOf(StringCipher.decrypt("aOVaeRpn0yOTB9Yv+Leexg=="));
            if (start >= 0 && end >= 0) {
                SpannableString spannable = new SpannableString(content);
                spannable.setSpan(new ForegroundColorSpan(ResourceHelper.getThemeColor(RomPermissionManager.getInstance().getCode())), start + 1, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tips_tv1.setText(spannable);
            } else {
                tips_tv1.setText(content);
            }

            content = StringCipher.decrypt("1IbWbvkXpno99dC4hfMDXcEFjKuHb5fl6Idm/puX4HsP7e5Ep2T+hTTN6bgzEWqk");
            TextView tips_tv2 = findViewById(R.id.tips_tv2);
            SpannableString spannable = new SpannableString(content);
            spannable.setSpan(new ForegroundColorSpan(ResourceHelper.getThemeColor(RomPermissionManager.getInstance().getCode())), 8, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tips_tv2.setText(spannable);

            TextView tv_app_name = findViewById(R.id.tv_app_name);
            ImageView iv_app_icon = findViewById(R.id.iv_app_icon);
            tv_app_name.setText(appName);
            iv_app_icon.setImageDrawable(appIcon);

            ((Switch) findViewById(R.id.switch_btn_1)).setChecked(false);
            ((Switch) findViewById(R.id.switch_btn_2)).setChecked(true);
            ((Switch) findViewById(R.id.switch_btn_3)).setChecked(true);
            ((Switch) findViewById(R.id.switch_btn_4)).setChecked(true);

            ((Switch) findViewById(R.id.switch_btn_1)).setColors(Color.parseColor(StringCipher.decrypt("ykCitfMNksFaYACNnLzARw==")), Color.parseColor(StringCipher.decrypt("MuzuDq5BEvQ2W00k/GCPsQ==")), Color.parseColor(StringCipher.decrypt("5oCSKau5KPTCGR/4JSkEcg==")), Color.parseColor(StringCipher.decrypt("5oCSKau5KPTCGR/4JSkEcg==")));
            ((Switch) findViewById(R.id.switch_btn_2)).setColors(Color.parseColor(StringCipher.decrypt("ykCitfMNksFaYACNnLzARw==")), Color.parseColor(StringCipher.decrypt("MuzuDq5BEvQ2W00k/GCPsQ==")), Color.parseColor(StringCipher.decrypt("5oCSKau5KPTCGR/4JSkEcg==")), Color.parseColor(StringCipher.decrypt("5oCSKau5KPTCGR/4JSkEcg==")));
            ((Switch) findViewById(R.id.switch_btn_3)).setColors(Color.parseColor(StringCipher.decrypt("ykCitfMNksFaYACNnLzARw==")), Color.parseColor(StringCipher.decrypt("MuzuDq5BEvQ2W00k/GCPsQ==")), Color.parseColor(StringCipher.decrypt("5oCSKau5KPTCGR/4JSkEcg==")), Color.parseColor(StringCipher.decrypt("5oCSKau5KPTCGR/4JSkEcg==")));
            ((Switch) findViewById(R.id.switch_btn_4)).setColors(Color.parseColor(StringCipher.decrypt("ykCitfMNksFaYACNnLzARw==")), Color.parseColor(StringCipher.decrypt("MuzuDq5BEvQ2W00k/GCPsQ==")), Color.parseColor(StringCipher.decrypt("5oCSKau5KPTCGR/4JSkEcg==")), Color.parseColor(StringCipher.decrypt("5oCSKau5KPTCGR/4JSkEcg==")));


            hwLayout.findViewById(R.id.group1).setVisibility(View.VISIBLE);
            hwLayout.findViewById(R.id.group2).setVisibility(View.GONE);
            state = 2;
        } else if (state == 1) {
            hwLayout.findViewById(R.id.group1).setVisibility(View.VISIBLE);
            hwLayout.findViewById(R.id.group2).setVisibility(View.GONE);
            state = 2;
        } else if (state == 2) {
            hwLayout.findViewById(R.id.group1).setVisibility(View.GONE);
            hwLayout.findViewById(R.id.group2).setVisibility(View.VISIBLE);
            state = 1;
        }


        return this;
    }
}
