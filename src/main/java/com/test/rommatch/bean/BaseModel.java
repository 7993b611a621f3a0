package com.test.rommatch.bean;

import java.io.Serializable;

/**
 * 服务器返回数据基类
 */
public class BaseModel implements Serializable {

    /** 返回码 */
    private int code;
    /** 返回码解释 */
    private String message;
    private int status;
    private boolean failure;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isFailure() {
        return failure;
    }

    public BaseModel() {

    }

    public BaseModel(boolean failure) {
        this.failure = failure;
    }

}
