package com.app.core.events.touch;

import android.view.MotionEvent;

/**
 * The subtype marks the touch phase; the MotionEvent is stored as given.
 */
public class UpTouchEvent extends TouchEventHolder {
    public UpTouchEvent(MotionEvent event) {
        super(event);
    }
}
