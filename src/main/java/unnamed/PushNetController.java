package unnamed;

import android.content.Context;

import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.NetworkUrls;
import com.obraren.tool.network.response.IResponse;

/**
 * 推送相关接口：上报推送通道的 clientId
 */
public class PushNetController {

    static final String PATH_UPDATE_CLIENT_ID = "/push/api/updateClientId";

    private static volatile PushNetController instance;

    public static PushNetController getInstance(Context context) {
        if (instance == null) {
            synchronized (PushNetController.class) {
                if (instance == null) {
                    instance = new PushNetController();
                }
            }
        }
        return instance;
    }

    public void updateClientId(int from, String clientId, IResponse<Object> callback) {
        NetworkClient.lookupWithBrand(NetworkUrls.buildUrl(PATH_UPDATE_CLIENT_ID))
                .addParam("from", from)
                .addParam("clientId", clientId)
                .execute(callback);
    }
}
