package com.xm.ark.statistics.third_party;

import android.content.Context;

import com.android.volley.toolbox.JsonObjectRequest;
import com.xm.ark.base.net.NetWorker;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.utils.device.Machine;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONObject;

public class QwncStatistics
        extends BaseThirdPartyStatistics
{
    private static final String TEST_URL        = StringCipher.decrypt(
                                                        "UWNZrf/r756zGgl2vAU4T6vr3crSPXiXHTdz4DG4Gmu3ZTNvMp+GU552ryc/15GlRyRvbRj4RPXO6+uaNgWfrgrGzNJKnuzb1Iv5BbPLPkU=");

    private static final String OFFICIAL_URL    = StringCipher.decrypt(
                                                        "zq+JXZD6PWyagZl4E8iINMvb8C/3C3laX0Eo8rjiU1VaV8L1cMdgQCJy73KdKuMhHvslLYdXGE7jlCkhJQX0PSc1CKAPVHA6FjiQGhUVY4g=");

    @Override
    public void execUpload(Context context, String eventName, JSONObject properties)
    {
        IModuleSceneAdService service = getService();
        try
        {
            JSONObject jsonObject = new JSONObject();
            JSONObject envelope = new JSONObject();
            JSONObject queryHeader = service.getRequestHeader();

            envelope.put(StringCipher.decrypt("zAr93DeUm9Fb7dO+8GveMA=="), queryHeader);

            String user_id = service.getPrdId() + StringCipher.decrypt("RSzfkz7plBT7RITLtPxBtQ==") + Machine.getAndroidId(context);

            envelope.put(StringCipher.decrypt("R5ezUdYNsZx+Qe8OU6YADw=="), user_id);

            properties.put(StringCipher.decrypt("tUAZOm166D6QLpuFkWSmNg=="), true);

            if (queryHeader != null)
            {
                properties.put(StringCipher.decrypt("8KkUtNY03y/csUwF7oQMYQ=="),
                        queryHeader.optString(StringCipher.decrypt("qdyse+EAT3/lOktt4hiFqA==")));
            }

            envelope.put(StringCipher.decrypt("9hjVyw1z7Pw0H7Ir29yi2Q=="), properties);
            envelope.put(StringCipher.decrypt("ttRWYYZ8AX2x5q6ZxJ0I7g=="), eventName);

            jsonObject.put(StringCipher.decrypt("VP0lA0sui+lslkeZunisyQ=="), envelope);
            jsonObject.put(StringCipher.decrypt("1ZvrctgIECgJtsaGriZoAw=="), 0);
            jsonObject.put(StringCipher.decrypt("z2+rJlhS7T3Z78nXtPMnjQ=="), 0);

            JsonObjectRequest request = new JsonObjectRequest(1, getUrl(), jsonObject, null, null);

            NetWorker.getRequestQueue(context).add(request);

        }
        catch (Exception e)
        {
        }
    }

    public String getUrl()
    {
        return getService().isTest() ? TEST_URL : OFFICIAL_URL;
    }
}
