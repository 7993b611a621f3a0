package com.quavafen.stepaward.module.sign;

import com.quavafen.stepaward.base.activity.ActivityMarker;
import com.quavafen.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.quavafen.stepaward.business.net.bean.sign.SignResponseData;

public interface SignView extends ActivityMarker{

    /**
     * 显示签到数据返回
     * @param signResponseData 签到数据
     */
    void showSignResult(SignResponseData signResponseData);

    /**
     * 打开签到数据提醒结果
     * @param isOpen 是否已经打开签到提醒
     */
    void onNoticeToggled(boolean isOpen);

    /**
     * 显示签到对话框
     * @param signDialogRewardResData 对话框数据
     */
    void showSignDialog(SignDialogRewardResData signDialogRewardResData);

    /**
     * 显示签到错误信息
     */
    void showSignError();

}
