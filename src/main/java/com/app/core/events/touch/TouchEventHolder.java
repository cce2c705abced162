/*
 * Base for the touch events: holds the MotionEvent reference as passed.
 */
package com.app.core.events.touch;

import android.view.MotionEvent;

public class TouchEventHolder {
    public MotionEvent event;

    public TouchEventHolder(MotionEvent event) {
        this.event = event;
    }
}
