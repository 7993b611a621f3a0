package com.quavafen.stepaward.module.dialog.sign;

import android.content.Context;

import com.quavafen.stepaward.business.utils.TimedRouteTrigger;

/**
 * 签到 (福利) Tab 的计时: 离开该 Tab 时记下时间, 回到该 Tab 时交给 TimedRouteTrigger 判断是否跳转
 */
public class SignTimerController {
    private static volatile SignTimerController instance;

    private SignTimerController() {
    }

    public static SignTimerController getInstance(Context context) {
        if (instance == null) {
            synchronized (SignTimerController.class) {
                if (instance == null) {
                    instance = new SignTimerController();
                }
            }
        }
        return instance;
    }

    public void setSignTabVisible(boolean visible) {
        if (TimedRouteTrigger.visible && !visible) {
            TimedRouteTrigger.recordTime();
            TimedRouteTrigger.pending = true;
        }
        TimedRouteTrigger.visible = visible;
        if (visible) {
            TimedRouteTrigger.tryTriggerAll();
        }
    }
}
