package app.editor.core.events;

import app.editor.core.callbacks.UriCallback;

/**
 * Asks the activity to open a document picker for a font file; its uri goes to callback.
 */
public class OpenFontEvent {

    public final UriCallback callback;

    public OpenFontEvent(UriCallback callback) {
        this.callback = callback;
    }
}
