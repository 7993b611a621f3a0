package unnamed;

/**
 * 统计缓存状态变化: 2 = 有缓存数据, 开始上传
 */
interface StatStateListener {
    void onStateChanged(int state);
}
