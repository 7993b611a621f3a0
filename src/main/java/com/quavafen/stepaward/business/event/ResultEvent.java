package com.quavafen.stepaward.business.event;

/**
 * A CodedEvent that can be built from a code alone, which leaves its data null, or from a code
 * with data.
 */
public class ResultEvent extends CodedEvent {

    public ResultEvent(int code) {
        super(code);
    }

    public ResultEvent(int code, Object data) {
        super(code, data);
    }
}
