/*
 * Eraser event carrying one float radius value, stored as passed.
 */
package com.app.core.events.eraser;

public class RadiusValue {
    public float value;

    public RadiusValue(float value) {
        this.value = value;
    }
}
