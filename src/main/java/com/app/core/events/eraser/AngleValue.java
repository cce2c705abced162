/*
 * Eraser event carrying one float angle value, stored as passed.
 */
package com.app.core.events.eraser;

public class AngleValue {
    public float value;

    public AngleValue(float value) {
        this.value = value;
    }
}
