package com.quavafen.wallpaper.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.obraren.step_obraren.StringCipher;

import java.util.ArrayList;
import java.util.List;

public class WallPaperCache {
    private static final String paperListKey = StringCipher.decrypt("z9JOvENo4JzfiwfSkX1nOg==");
    private static final String bestPaperKey = StringCipher.decrypt("1rgrbk+MxXxLIi2RrX+3tg==");
    private static final String positionKey = StringCipher.decrypt("mrU2RqGF/jbn1JgsGWVvNw==");
    private static final String positionKeyA = StringCipher.decrypt("5A7I5C0g7DCc+pqGntkXaA==");
    private static final String positionKeyB = StringCipher.decrypt("hAZEgX1M5MsZEdmTHFGPdw==");
    private static final String singlePaperKey = StringCipher.decrypt("LOcYRYRdYOcD8GjTCVPEUzIPKR3wUWg86ypl2B33D0A=");
    private static final String cachedKeyC = StringCipher.decrypt("4ldkEX3Hdq2ntjxLnxsbyyfMhLBReLJGRmI+d5BOYCY=");

    public static List<WallPaperSourceBean.RecordsBean> getCachedPapers() {
        String value = MMVK.instance.getString(paperListKey);
        List<WallPaperSourceBean.RecordsBean> list;
        if (!TextUtils.isEmpty(value)) {
            list = JSON.parseArray(value, WallPaperSourceBean.RecordsBean.class);
        } else {
            list = new ArrayList<WallPaperSourceBean.RecordsBean>();
        }
            return list;
        }

    public static WallPaperSourceBean.RecordsBean getCachedPaper() {
        String value = MMVK.instance.getString(singlePaperKey);
        WallPaperSourceBean.RecordsBean paperBean;
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        paperBean = JSON.parseObject(value, WallPaperSourceBean.RecordsBean.class);
        return paperBean;
    }

    public static void saveCachedPaper(WallPaperSourceBean.RecordsBean balance) {
            MMVK.instance.putString(singlePaperKey, JSON.toJSONString(balance));
        }

    public static void saveCachedPapers(List<WallPaperSourceBean.RecordsBean> balance) {
        if (balance == null) {
            return;
        }
        MMVK.instance.putString(paperListKey, JSON.toJSONString(balance));
    }

    public static void setPosition(int position) {
        MMVK.instance.putInt(positionKey, position);
    }

    public static void setLastPosition(int position) {
        MMVK.instance.putInt(positionKeyA, position);
    }

    public static void setIndex(int position) {
        MMVK.instance.putInt(positionKeyB, position);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
