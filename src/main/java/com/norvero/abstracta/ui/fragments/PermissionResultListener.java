/*
 * Relays a permission result to the callback carried by the request message.
 */
package com.norvero.abstracta.ui.fragments;

import app.social.core.callbacks.PermissionCallback;
import app.messages.DefaultMessage;

public final class PermissionResultListener implements PermissionCallback {

    public final DefaultMessage message;

    public PermissionResultListener(DefaultMessage message) {
        this.message = message;
    }

    @Override
    public void onResult(boolean granted) {
        // A null message or callback drops the result silently.
        if (message != null && message.callback != null) {
            message.callback.onResult(granted);
        }
    }
}
