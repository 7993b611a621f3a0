package com.quavafen.wallpaper.view.dialog;

import android.content.Context;
import android.os.Build;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.realpage.details.view.DetailPageView;
import com.quavafen.wallpaper.utils.SensorsEventTracker;
import com.obraren.step_obraren.StringCipher;

public class BottomSettingModeDialog extends BottomSheetDialog {
    private final ImageView closeButton;
    private final ImageView desktopButton;
    private final ImageView lockScreenButton;
    private final ImageView setAllButton;
    private ModeSelectListener listener;

    public BottomSettingModeDialog(@NonNull Context context, String sourcePage, DetailPageView pageView) {
        super(context, R.style.NoBackGroundDialog);
        SensorsEventTracker.trackFiveFieldEvent(sourcePage, pageView.getData().getType(),
                pageView.getData().getCategoryName(), pageView.getData().getId(), pageView.getData().getTitle());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bottom_sheet_setting);
        closeButton = findViewById(R.id.iv_close);
        desktopButton = findViewById(R.id.iv_desktop);
        lockScreenButton = findViewById(R.id.iv_lockscreen);
        setAllButton = findViewById(R.id.iv_set_all);
        closeButton.setOnClickListener((view2 -> {
            SensorsEventTracker.trackDetailedEvent(sourcePage, StringCipher.decrypt("qSW+iwIQwvsRAUv57XEU/A=="), pageView.getData().getType(),
                    pageView.getData().getCategoryName(), pageView.getData().getId(), pageView.getData().getTitle());
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view2);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }));
        desktopButton.setOnClickListener((view1 -> {
            SensorsEventTracker.trackDetailedEvent(sourcePage, StringCipher.decrypt("dflXew/BLTjMfDIShuWOdw=="), pageView.getData().getType(),
                    pageView.getData().getCategoryName(), pageView.getData().getId(), pageView.getData().getTitle());
            SensorsEventTracker.trackNoticeEvent(StringCipher.decrypt("dflXew/BLTjMfDIShuWOdw=="));
            if (listener != null) {
                listener.onDesktop();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }));
        lockScreenButton.setOnClickListener(view -> {
            SensorsEventTracker.trackDetailedEvent(sourcePage, StringCipher.decrypt("rWz+AgZwclyBDb2B9Q3dpA=="), pageView.getData().getType(),
                    pageView.getData().getCategoryName(), pageView.getData().getId(), pageView.getData().getTitle());
            SensorsEventTracker.trackNoticeEvent(StringCipher.decrypt("rWz+AgZwclyBDb2B9Q3dpA=="));
            if (listener != null) {
                listener.onLockScreen();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        });
        setAllButton.setOnClickListener(view -> {
            SensorsEventTracker.trackDetailedEvent(sourcePage, StringCipher.decrypt("axgP0VPbe/FoT4tWtYER2w=="), pageView.getData().getType(),
                    pageView.getData().getCategoryName(), pageView.getData().getId(), pageView.getData().getTitle());
            SensorsEventTracker.trackNoticeEvent(StringCipher.decrypt("JBi7nj/fOMVOpO5Hj3aioA=="));
            if (listener != null) {
                listener.onSetAll();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        });

    }

    public void setModeListener(ModeSelectListener listener) {
        this.listener = listener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    public interface ModeSelectListener {
        void onDesktop();

        void onLockScreen();

        void onSetAll();
    }


}
