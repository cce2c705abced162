/*
 * Event pairing an array of path strings with a PermissionCallback, both held by reference.
 */
package com.app.core.events;

import app.social.core.callbacks.PermissionCallback;

public class ThreadedEvent {
    public String[] paths;
    public PermissionCallback callback;

    public ThreadedEvent(String[] paths, PermissionCallback callback) {
        this.paths = paths;
        this.callback = callback;
    }
}
