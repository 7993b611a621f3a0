package com.quavafen.wallpaper.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.brivano.utils.ChargeState;
import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.stepaward.base.utils.TrackUtils;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.utils.WallPaperCache;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.core.bus.BusHelper;
import com.obraren.tool.utils.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.AsyncRunner;
import unnamed.ExitState;
import unnamed.ServiceLocator;

public class ChargeReceiver extends BroadcastReceiver {

    public static boolean charging = false;
    private static int lastPercent = -1;
    List<WallPaperSourceBean.RecordsBean> records = new ArrayList<>();
    private static ChargeReceiver instance;
    private static boolean receiverRegistered;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null && intent.getAction() != null) {
            handleChargeAction(intent.getAction(), intent, context);
        }
    }

    private void handleChargeAction(final String action, final Intent intent, final Context context) {
        AsyncRunner.post(new Runnable() {
            @Override
            public void run() {
                if (action.equals(StringCipher.decrypt("vdVEMtFlKkOgVbQ1+VaSVBDGp8QiS0pyopuUkGIBILbe+1UMfkiCCQpcK3+NlQKu"))) {
                        TrackUtils.track(StringCipher.decrypt("XWPc975Mz+ddKfq8xXr9Uw=="),
                                StringCipher.decrypt("xUDmfsx7GUlRq5Um/m2QZg=="),
                                StringCipher.decrypt("ZL/CuDXL/uRvdSWG5An1yA==")
                        );
                        if (!ExitState.exiting) {
                            return;
                        }
                        openWallPaper(StringCipher.decrypt("94SW6eZNYlhLQ6uTszohZPZ+l2cNLPGMqE608XWhY28="));
                } else if (action.equals(StringCipher.decrypt("vdVEMtFlKkOgVbQ1+VaSVC6jOaFncFFov0mW3lR7eRG6kkcEMBSQhHmKAEs1Q6AX"))) {
                        int status = intent.getIntExtra(StringCipher.decrypt("eclhBSBth6an2ZcDcQrynA=="), -1);
                        boolean nowCharging = !(intent.getIntExtra(StringCipher.decrypt("lLaSB9qhTChPyVkad316Uw=="), -1) == 0
                                && status != BatteryManager.BATTERY_STATUS_CHARGING
                                && status != BatteryManager.BATTERY_STATUS_FULL);
                        if (charging != nowCharging) {
                            BusHelper.post(StringCipher.decrypt("7bU4b45u/hAOL8U3DxMcJA=="), nowCharging ? 1 : 0);
                        }
                        charging = nowCharging;
                        ChargeState.getInstance().setCharging(nowCharging);

                        int level = intent.getIntExtra(StringCipher.decrypt("GN2wsP79DxtUwccp7dS87g=="), -1);//获取当前电量
                        int scale = intent.getIntExtra(StringCipher.decrypt("NU7RfSRuK8mewhffJNFCnQ=="), -1);//获取总电量
                        if (scale != 0) {
                            int percent = (int) (((float) level / scale) * 100);//算出百分比
                            ChargeState.getInstance().setChargeLevel(percent);
                            StringCipher.decrypt("dFfN8Zm72bN61IGu7brtHQ==");
                            String percentMessage = StringCipher.decrypt("foWVDFoEylMyOh5xszKrH6q5bCLZnhI/aL4LDU9Hmjw=") + percent;

                            if (percent == 100 && lastPercent != 100) {
                                openWallPaper(StringCipher.decrypt("jfrplbI2VCklvnqAfx3Izg=="));
                            } else if (percent <= 20 && (lastPercent < 0 || lastPercent > 20)) {
                                openWallPaper(StringCipher.decrypt("b+rNHlQ+CqFYUCcs72ZOLw=="));
                            }
                            lastPercent = percent;
                            StringCipher.decrypt("s5laXX3Xi0+LthUA8bEgPg==");
                            String stateMessage = StringCipher.decrypt("RCHEzBb8GgDnaUspmINv/A==") + nowCharging + StringCipher.decrypt("hOw0VhyGbvKvV/f758u4Cg==") + percent;
                            ServiceLocator.getInstance().getNotifier().show(context, String.valueOf(percent), nowCharging);
                        } else {
                            StringCipher.decrypt("s5laXX3Xi0+LthUA8bEgPg==");
                            String stateMessage = StringCipher.decrypt("RCHEzBb8GgDnaUspmINv/A==") + nowCharging + StringCipher.decrypt("hOw0VhyGbvKvV/f758u4Cg==") + "0";
                            ServiceLocator.getInstance().getNotifier().show(context, StringCipher.decrypt("/9OiqnFQf1yyv9pfIrWkhA=="), nowCharging);
                        }
                } else if (action.equals(StringCipher.decrypt("vdVEMtFlKkOgVbQ1+VaSVBDGp8QiS0pyopuUkGIBILZACwte4oKJg296YfxGylAX"))) {
                        TrackUtils.track(StringCipher.decrypt("XWPc975Mz+ddKfq8xXr9Uw=="),
                                StringCipher.decrypt("xUDmfsx7GUlRq5Um/m2QZg=="),
                                StringCipher.decrypt("FXfBzUQGNe9GGptDJU2lKQ==")
                        );
                        if (!ExitState.exiting) {
                            return;
                        }
                        openWallPaper(StringCipher.decrypt("0g+iK0IDv/qVgggJZopWTX2mimuRDnYM+bxDvEDOzto="));
                }
            }
        }, 500L);

    }

    public static void unregister(Context context) {
        try {
            if (receiverRegistered && context != null) {
                receiverRegistered = false;
                context.unregisterReceiver(instance);
                instance = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void register(Context context) {
        try {
            if (!receiverRegistered) {
                receiverRegistered = true;
                if (instance != null) {
                    unregister(context);
                }
                instance = new ChargeReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(StringCipher.decrypt("vdVEMtFlKkOgVbQ1+VaSVBDGp8QiS0pyopuUkGIBILbe+1UMfkiCCQpcK3+NlQKu"));
                filter.addAction(StringCipher.decrypt("vdVEMtFlKkOgVbQ1+VaSVC6jOaFncFFov0mW3lR7eRG6kkcEMBSQhHmKAEs1Q6AX"));
                filter.addAction(StringCipher.decrypt("vdVEMtFlKkOgVbQ1+VaSVBDGp8QiS0pyopuUkGIBILZACwte4oKJg296YfxGylAX"));
                Utils.getApp().registerReceiver(instance, filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openWallPaper(String key) {
        records.clear();
        String data = PrefsUtils.getString(key);
        if (TextUtils.isEmpty(data)) {
            StringCipher.decrypt("xxDSpEAno/UUOJc8e+f+3Q==");
            String emptyMessage = StringCipher.decrypt("KwnU0mmV130rjNBQVdcpNw42drx6P776gjtibcbQUZM=") + key;
            return;
        }
        WallPaperSourceBean.RecordsBean model = JSON.parseObject(data, WallPaperSourceBean.RecordsBean.class);
        if (model == null) {
            StringCipher.decrypt("xxDSpEAno/UUOJc8e+f+3Q==");
            StringCipher.decrypt("KN+mcK9XwjBMkCuoFYeLKPqxZa5Y9j+LFGiNRGQSCP8=");
            return;
        }
        records.add(model);
        WallPaperCache.saveCachedPapers(records);
        StringCipher.decrypt("xxDSpEAno/UUOJc8e+f+3Q==");
        StringCipher.decrypt("P9dx9MgDKe+gXpG1oo9UCA==");
        ExitState.exiting = false;
        ARouter.getInstance().build(StringCipher.decrypt("jwgr6MgicxsodTcXA9rK1etnmKMcHXaRmTj5jynfkjjVa4g3CnpuyQb5GvchRV4X"))
                .withInt(StringCipher.decrypt("GUcrArrIo4RwveGvQOuQdw=="), 2)
                .withInt(StringCipher.decrypt("CW/SLXydSFk2mWG5GMO3RQ=="), model.getType())
                .withInt(StringCipher.decrypt("w1TPobVQ+MDBsHzOGfmJpw=="), 1)
                .withInt(StringCipher.decrypt("ZKVzm48+NcqFB2uuyyc7xA=="), 1)
                .withBoolean(StringCipher.decrypt("J8ABI2VqtYrS0/3cr3dXUbKeGa7hB3+nU/6Z4FUItDQ="), false)
                .navigation();
    }
}
