/*
 * TouchEventHolder subtype; only its type separates it from others.
 */
package com.app.core.events.touch;

import android.view.MotionEvent;

public class CancelTouchEvent extends TouchEventHolder {
    public CancelTouchEvent(MotionEvent event) {
        super(event);
    }
}
