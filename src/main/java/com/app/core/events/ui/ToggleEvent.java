/*
 * UI event carrying one boolean enabled flag, stored as passed.
 */
package com.app.core.events.ui;

public class ToggleEvent {
    public boolean enabled;

    public ToggleEvent(boolean enabled2) {
        this.enabled = enabled2;
    }
}
