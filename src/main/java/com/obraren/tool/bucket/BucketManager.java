package com.obraren.tool.bucket;

/**
 * AB 分组：服务器分配的分组号；本应用没有分组下发的调用，用基础分组 0
 */
public class BucketManager {

    private static final BucketManager INSTANCE = new BucketManager();

    private int bucketId;

    public static BucketManager getInstance() {
        return INSTANCE;
    }

    public int getBucketId() {
        return bucketId;
    }
}
