package unnamed;

import com.alibaba.fastjson.JSON;

/**
 * 广告源列表的存储形式: 服务器下发的列表统一为 JSON 数组文本 (AdConfigCache 按 JSON 读取)
 */
public final class SourceListCodec {
    private SourceListCodec() {
    }

    public static String encode(String sourceList) {
        try {
            return JSON.parseArray(sourceList).toJSONString();
        } catch (Exception e) {
            return sourceList;
        }
    }
}
