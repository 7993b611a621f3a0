package com.quavafen.stepaward.business.event;

/**
 * Holds a single on/off flag that is false until setEnabled changes it.
 */
public class ToggleOption {
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
