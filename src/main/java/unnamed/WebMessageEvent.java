package unnamed;

/**
 * 网页消息事件 (what == 0: 把 data 交给当前网页)
 */
public class WebMessageEvent {
    private final int what;
    private final WebMessageData data;

    public WebMessageEvent(int what, WebMessageData data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public WebMessageData getData() {
        return data;
    }
}
