package com.norvero.core;

import android.view.MotionEvent;

import app.resources2.EditorHost;

/**
 * Base for touch handlers. Each gesture phase has its own abstract callback, and the lifecycle
 * hooks below do nothing unless overridden.
 */
public abstract class TouchHandlerBase {
    public EditorHost listener;

    public TouchHandlerBase(EditorHost listener) {
        this.listener = listener;
    }

    /** ACTION_DOWN: the first finger. */
    public abstract void onTouchDown(MotionEvent event);
    /** ACTION_POINTER_DOWN: a second finger (zoom/rotate starts). */
    public abstract void onPointerDown(MotionEvent event);
    public abstract void onTouchMove(MotionEvent event);
    /** ACTION_UP: the last finger lifts (tap or end of drag). */
    public abstract void onTouchUp(MotionEvent event);
    /** ACTION_POINTER_UP: one of several fingers lifts. */
    public void onPointerUp(MotionEvent event) {
    }
    public abstract void onTouchCancel();

    public void onStart() {
    }

    public void onStop() {
    }

    public void onReset() {
    }

    public void onFinish() {
    }

    public enum Gesture {
        NONE,
        DRAG,
        ZOOM_ROTATE,
        ZOOM
    }
}
