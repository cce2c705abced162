/*
 * Eraser event carrying one float scale value, stored as passed.
 */
package com.app.core.events.eraser;

public class ScaleValue {
    public float value;

    public ScaleValue(float value) {
        this.value = value;
    }
}
