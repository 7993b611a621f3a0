package com.quavafen.stepaward.business.event;

public class StatusEvent extends CodedEvent {
}
