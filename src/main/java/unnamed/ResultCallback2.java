package unnamed;

import java.util.List;

/**
 * 回调接口，用于接收结果信息。
 */
public interface ResultCallback2 {

    /**
     * 处理结果。
     *
     * @param success      结果标志。
     * @param failNumbers  第一个字符串列表。
     * @param failTags      第二个字符串列表。
     */
    void onResult(boolean success, List<String> failNumbers, List<String> failTags);

}
