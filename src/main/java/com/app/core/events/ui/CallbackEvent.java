/*
 * Event carrying a Callback whose onResult receives a single int.
 */
package com.app.core.events.ui;

public class CallbackEvent {
    public Callback callback;

    public interface Callback {
        void onResult(int i);
    }

    public CallbackEvent(Callback callback2) {
        this.callback = callback2;
    }
}
