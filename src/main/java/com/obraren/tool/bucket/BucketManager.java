package com.obraren.tool.bucket;
public class BucketManager { public static BucketManager getInstance(){return new BucketManager();} public int getBucketId(){return 0;} }
