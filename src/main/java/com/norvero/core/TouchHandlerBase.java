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

    public abstract void onTouchDown(MotionEvent event);
    public abstract void onTouchMove(MotionEvent event);
    public abstract void onTouchUp(MotionEvent event);
    public abstract void onTouchCancel(MotionEvent event);
    public abstract void onPointerEvent(MotionEvent event);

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
