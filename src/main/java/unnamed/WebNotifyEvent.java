package unnamed;

/**
 * 网页激活通知 (what == 0: data 为当前激活网页的唯一标识)
 */
public class WebNotifyEvent {
    private final int what;
    private final String data;

    public WebNotifyEvent(int what, String data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public String getData() {
        return data;
    }
}
