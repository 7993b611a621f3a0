/*
 * Holds a delay in milliseconds in a public field that can be changed after construction.
 */
package com.quavafen.stepaward.business.event;

public class DelayConfig {

    public int delayMillis;

    public DelayConfig(int delayMillis) {
        this.delayMillis = delayMillis;
    }
}
