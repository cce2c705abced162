package app.social.core.ui.screens.profileedit;

import android.net.Uri;

/** Shows the newly picked avatar. */
public interface ProfileUriCallbacks {
    void onImageSelected(Uri uri);
}
