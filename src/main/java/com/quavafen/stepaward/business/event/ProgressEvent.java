package com.quavafen.stepaward.business.event;

/**
 * A CodedEvent built only from a code, so its data is always null.
 */
public class ProgressEvent extends CodedEvent {

    public ProgressEvent(int code) {
        super(code);
    }
}
