package app.editor.core.callbacks;

import android.net.Uri;

/**
 * Receives the uri that a picker returned.
 */
public interface UriCallback {

    void accept(Uri uri);
}
