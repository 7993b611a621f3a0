package com.quavafen.stepaward.business.event;

/**
 * A CodedEvent built only from a code, so its data is always null.
 */
public class StatusEvent extends CodedEvent {
    public StatusEvent(int code) {
        super(code);
    }
}
