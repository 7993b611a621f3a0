/*
 * Adds nothing to CodedEvent, so its implicit constructor leaves the code at 0 and the data null.
 */
package com.quavafen.stepaward.business.event;

public class CancelEvent extends CodedEvent {
}
