package com.quavafen.stepaward.business.ab.floatwindow;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.NetworkUrls;
import com.obraren.tool.network.response.IResponse;

public class FloatWindowLoader {
    public static void load(IResponse<FloatWindowABBean> listener) {
        NetworkClient.lookupWithBrand(NetworkUrls.buildUrl(StringCipher.decrypt("2NsuW/T3cSK+/MhnV3TD0oMMNGVfRMioB8cn5mGM7C82VrVVhh6n4kNPJsjfoG26")))
                .execute(listener);
    }
}
