package unnamed;

import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.NetworkUrls;
import com.obraren.tool.network.response.IResponse;
import com.quavafen.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.quavafen.stepaward.business.net.bean.sign.SignResponseData;

/**
 * 签到接口: 签到提交、签到弹窗奖励、签到配置、签到提醒开关
 */
public class SignApi {

    public static void requestSignConfig(IResponse<Object> response) {
        NetworkClient.lookupWithBrand(NetworkUrls.buildUrl("step-award/api/sign/config")).execute(response);
    }

    public static void signIn(IResponse<SignResponseData> response) {
        NetworkClient.lookupWithBrand(NetworkUrls.buildUrl("step-award/api/sign/sign-in")).execute(response);
    }

    public static void getSignDialogReward(IResponse<SignDialogRewardResData> response) {
        NetworkClient.lookupWithBrand(NetworkUrls.buildUrl("step-award/api/sign/dialog-reward")).execute(response);
    }

    public static void setSignNotice(boolean open, IResponse<String> response) {
        NetworkClient.lookupWithBrand(NetworkUrls.buildUrl("step-award/api/sign/notice"))
                .addParam("open", open)
                .execute(response);
    }
}
