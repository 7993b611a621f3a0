package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.quavafen.stepaward.business.net.bean.account.Cash;
import com.quavafen.stepaward.business.net.bean.account.CheckManyUserDto;
import com.quavafen.stepaward.business.net.bean.account.LoginResultBean;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.quavafen.stepaward.base.utils.BucketChecks;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.NetworkUrls;
import com.obraren.tool.network.response.IResponse;

public class ApiRequests {

    public static final String PRIMARY_KEY =
            StringCipher.decode("OIXRLGuhDw8JBE057XmNVw==");

    public static final String SECONDARY_KEY =
            StringCipher.decode("2ws8Li59pZ9qpEIPcGZCJA==");

    public static void fetchCash(IResponse<Cash> response) {
        NetworkClient.lookupWithBrand(
                        NetworkUrls.buildUrl(
                                StringCipher.decode("2NsuW/T3cSK+/MhnV3TD0nFgq0YalF2inxHWeiwOxHJRlp1fAko02+V8EtrsBxpU")
                        )
                )
                .execute(response);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void checkManyUsers(String userIds, IResponse<CheckManyUserDto> response) {
        NetworkClient.lookupWithBrand(
                        NetworkUrls.buildUrl(
                                StringCipher.decode("2NsuW/T3cSK+/MhnV3TD0u/72dnM5YsUNNs8GKAvkBP/1mkHHxaI9pB/kF415hXM")
                        )
                )
                .addParam(StringCipher.decode("tR0HJGotcMuObjUOC0tY8Q==")
                        , userIds)
                .execute(response);
        for (int i = 0; i < 10; i++) {

        }
    }

    public static void postTwoParams(String qkey, String token, IResponse response) {
        NetworkClient.lookupWithBrand(
                        NetworkUrls.buildUrl(
                                StringCipher.decode("2NsuW/T3cSK+/MhnV3TD0rQay9V5EFxcMXoDQOent7isl9N1XKDZVELdbQNlHRxh")
                        )
                )
                .addParam(StringCipher.decode("PJrPyLv2JjmpZ9Loq+7sXQ==")
                        , qkey)
                .addParam(StringCipher.decode("tR0HJGotcMuObjUOC0tY8Q==")
                        , token)
                .execute(response);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void fetchData(IResponse response) {
        NetworkClient.lookupWithBrand(
                        NetworkUrls.buildUrl(
                                StringCipher.decode("2NsuW/T3cSK+/MhnV3TD0u3MTJhjbPu6TAR9B/PdwQg=")
                        )
                )
                .execute(response);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static void fetchUserInfo(IResponse<UserInfo> response) {
        NetworkClient.lookupWithBrand(
                        NetworkUrls.buildUrl(
                                StringCipher.decode("2NsuW/T3cSK+/MhnV3TD0uLBRiEHzGZlYQtuztkV5XY=")
                        )
                )
                .execute(response);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void login(JSONObject jsonObject, IResponse<LoginResultBean> response) {
        RequestBuilder builder = NetworkClient.lookupWithBrand(
                NetworkUrls.buildUrl(BucketChecks.isBucketSixth() ? StringCipher.decode("2NsuW/T3cSK+/MhnV3TD0obj1ELG1GakSht9GO2tEG7OTQ57KxMB3Bn1MCw5eheY") :
                        StringCipher.decode("Eg8ZJ7kLZZPBBzbw/LrdgKT7xUGA8VWhzi+AsCm/mPMxkcEgvNY7OOKgFGOjnIic")));
        // every field of the JSON object becomes a request parameter
        for (String key : jsonObject.keySet()) {
            builder.addParam(key, jsonObject.getString(key));
        }
        builder.execute(response);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
