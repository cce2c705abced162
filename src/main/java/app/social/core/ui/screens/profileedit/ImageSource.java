package app.social.core.ui.screens.profileedit;

import android.net.Uri;

import app.social.core.callbacks.ImagePickCallback;

/** Receives the image picked for the avatar and hands it to the profile edit view model. */
public final class ImageSource implements ImagePickCallback {
    private final ProfileEditViewModel viewModel;

    public ImageSource(ProfileEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onImagePicked(Uri uri) {
        viewModel.onImageSelected(uri);
    }
}
