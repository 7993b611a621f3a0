package com.quavafen.stepaward.base.utils;

import com.obraren.tool.bucket.BucketManager;

/**
 * 实验分桶判断
 */
public class BucketChecks {

    public static boolean isBucketSecond() {
        return BucketManager.getInstance().getBucketId() == 2;
    }

    public static boolean isBucketSixth() {
        return BucketManager.getInstance().getBucketId() == 6;
    }

    public static boolean isBucketSeventh() {
        return BucketManager.getInstance().getBucketId() == 7;
    }
}
