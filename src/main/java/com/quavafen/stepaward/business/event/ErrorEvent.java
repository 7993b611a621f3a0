/*
 * Adds nothing to CodedEvent; its implicit constructor leaves the code at 0 and the data null.
 */
package com.quavafen.stepaward.business.event;

public class ErrorEvent extends CodedEvent {
}
