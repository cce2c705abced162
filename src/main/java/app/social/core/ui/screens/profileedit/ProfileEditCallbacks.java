package app.social.core.ui.screens.profileedit;

import app.social.core.callbacks.ImagePickCallback;

/** What the profile edit view model asks of its screen while editing and saving. */
public interface ProfileEditCallbacks {
    void pickImage(ImagePickCallback callback);

    void showProgress();

    void hideProgress();

    void setBlocked(boolean blocked);
}
