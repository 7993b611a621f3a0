package com.quavafen.stepaward.module.main.model;

import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.NetworkUrls;
import com.obraren.tool.network.response.IResponse;
import com.quavafen.stepaward.business.net.bean.guide.GuideRewardInfo;
import com.quavafen.stepaward.module.main.bean.MainTabBean;

import java.util.List;

/**
 * 主界面服务端接口
 */
public class MainRepository {

    /** 底部 Tab 配置 */
    public static void fetchTabs(IResponse<List<MainTabBean>> response) {
        NetworkClient.lookupWithBrand(NetworkUrls.buildUrl("step-award/api/main/tabs")).execute(response);
    }

    /** 签到页停留时长阈值 (秒) */
    public static void fetchSignThreshold(IResponse<Integer> response) {
        NetworkClient.lookupWithBrand(NetworkUrls.buildUrl("step-award/api/sign/threshold")).execute(response);
    }

    /** 新手指引奖励 */
    public static void fetchGuideReward(IResponse<GuideRewardInfo> response) {
        NetworkClient.lookupWithBrand(NetworkUrls.buildUrl("step-award/api/guide/reward")).execute(response);
    }
}
