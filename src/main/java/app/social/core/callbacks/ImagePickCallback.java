package app.social.core.callbacks;

import android.net.Uri;

/** Receives the image the user picked. */
public interface ImagePickCallback {
    void onImagePicked(Uri uri);
}
