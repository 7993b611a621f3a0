/*
 * Base event with an int code and optional data. The no-argument constructor leaves the code at 0
 * and the data null, and the one-argument form passes null data.
 */
package com.quavafen.stepaward.business.event;

public class CodedEvent {
    protected int code;
    protected Object data;

    public CodedEvent() {
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public CodedEvent(int code) {
        this(code, null);
    }

    public CodedEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
