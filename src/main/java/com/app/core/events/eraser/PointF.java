/*
 * Eraser event holding an x, y float pair; not android.graphics.PointF.
 */
package com.app.core.events.eraser;

public class PointF {
    public float x;
    public float y;

    public PointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
