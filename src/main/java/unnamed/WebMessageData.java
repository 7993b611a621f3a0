package unnamed;

/**
 * 发给网页的消息: 动作名与数据
 */
public class WebMessageData {
    private final String action;
    private final String payload;

    public WebMessageData(String action, String payload) {
        this.action = action;
        this.payload = payload;
    }

    public String getAction() {
        return action;
    }

    public String getPayload() {
        return payload;
    }
}
