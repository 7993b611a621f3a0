package unnamed;

import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.NetworkUrls;
import com.obraren.tool.network.response.IResponse;
import com.quavafen.stepaward.business.net.bean.abtest.ABTestMyViewPopUpsInfo;

/**
 * A/B 实验配置接口
 */
public class AbTestRepository {

    public static void fetchMyViewPopUps(IResponse<ABTestMyViewPopUpsInfo> response) {
        NetworkClient.lookupWithBrand(NetworkUrls.buildUrl("step-award/api/abtest/my-view-pop-ups")).execute(response);
    }
}
