package unnamed;

import org.json.JSONObject;

/**
 * 统计缓存: 统计先写入数据库, 攒满一批再上传; flush 时不论多少立即上传
 */
public final class StatCacheBuffer implements StatStateListener {
    /** 一批上传的条数 */
    static final int BATCH_SIZE = 10;

    private final StatWorker worker;
    private volatile int state;

    public StatCacheBuffer(StatListener listener) {
        worker = new StatWorker(listener, this);
    }

    public void add(String func, JSONObject json) {
        worker.postStat(func, json);
        worker.postFlushRequest(BATCH_SIZE);
    }

    public void flush() {
        worker.requestFlush();
    }

    /** 上一批已上传成功: 若又攒满一批, 接着上传 */
    public void onUploadResponse(JSONObject requestJson) {
        state = 0;
        worker.postFlushRequest(BATCH_SIZE);
    }

    @Override
    public void onStateChanged(int state) {
        this.state = state;
    }
}
