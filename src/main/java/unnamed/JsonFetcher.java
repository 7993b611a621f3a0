package unnamed;

import org.json.JSONObject;

/**
 * 一个用于获取JSON数据的工具类，基于JsonRequest实现。
 */
public class JsonFetcher {

    /**
     * 请求JSON数据并使用回调函数处理请求结果。
     *
     * @param callback 请求完成后的回调函数，用于处理请求结果。
     */
    public static void fetchJson(RequestCallback<JSONObject> callback) {
        // 使用JsonRequest请求JSON数据
        new  JsonRequest().execute(null, callback);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
