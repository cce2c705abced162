package com.app.core.events;

import com.app.core.common.PathsCallback;

/**
 * Bundles a paths array with a PathsCallback; neither is null-checked.
 */
public class ThreadedEvent {
    public String[] paths;
    public PathsCallback callback;

    public ThreadedEvent(String[] paths, PathsCallback callback) {
        this.paths = paths;
        this.callback = callback;
    }
}
