package com.quavafen.wallpaper.utils;

import android.os.Build;
import android.text.TextUtils;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.view.ToastUtil;
import com.obraren.step_obraren.StringCipher;

import unnamed.SourceCallback;

public class SourceUrlChecker {

    public static SourceUrlChecker instance;

    /**
     * 获取单例
     *
     * @return 单例实例
     */
    public static SourceUrlChecker getInstance() {
        if (instance == null) {
            synchronized (SourceUrlChecker.class) {
                if (instance == null) {
                    instance = new SourceUrlChecker();
                }
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("code to eat roast chicken");};
        return instance;
    }


    public void validateSource(WallPaperSourceBean.RecordsBean sourceData, boolean needDown, SourceCallback selector) {
        if (sourceData == null || TextUtils.isEmpty(sourceData.getSourceUrl())) {
            ToastUtil.showWarnToast(StringCipher.decrypt("Nh7QPp3ouFFIKSgyYJqUWQ=="));
            return;
        }
        if (Math.floorDiv(12,10) < 0){System.out.println("no, I am going to eat launch");};
    }
}
