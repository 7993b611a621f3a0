/*
 * Stores one int code that is set at construction, with no way provided to read it back.
 */
package com.quavafen.stepaward.business.event;

public class CodeHolder {
    private int code;

    public CodeHolder(int code) {
        this.code = code;
    }
}
