package app.editor.core.events;

import app.editor.core.callbacks.UriCallback;

/**
 * Asks the activity to open the system image picker; the picked image's uri goes to callback.
 */
public class OpenImageEvent {

    public final UriCallback callback;

    public OpenImageEvent(UriCallback callback) {
        this.callback = callback;
    }
}
