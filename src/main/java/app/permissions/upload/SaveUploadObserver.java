/*
 * Reacts to the result of a save. At status ordinal 0 it either reports the save as done or, when
 * the fragment's showShop flag is set, uploads the saved image Uri to Firebase Storage under the
 * current user. At ordinal 1 it reports failure. During an upload, the three task listeners take
 * over the progress display, updating, hiding and toasting as the task advances.
 */
package app.permissions.upload;

import android.net.Uri;
import android.widget.Toast;

import app.billing.network.SettingsStore;
import app.social.core.di.AppComponent;
import app.resources.Resource;

import androidx.lifecycle.Observer;

import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import kotlin.jvm.internal.Intrinsics;

import app.resources.App2;
import com.norvero.abstracta.R;
import com.norvero.abstracta.ui.fragments.SaveFragment;
import com.norvero.sixhandssocialnetwork.UserData;

import java.util.UUID;

public final class SaveUploadObserver<T> implements Observer {
    public final SaveFragment fragment;

    public SaveUploadObserver(SaveFragment saveFragment) {
        this.fragment = saveFragment;
    }


    @Override
    public void onChanged(Object o) {
        Resource resource = (Resource) o;
        // Only ordinals 0 and 1 are handled; any other status leaves the fragment unchanged.
        switch (resource.status.ordinal()) {
            case 0:
                // With showShop false the save alone finishes the flow, so the progress is hidden
                // and the saved toast shown below.
                if (this.fragment.showShop) {
                    this.fragment.showSaveProgress(R.string.uploadingToMyFeed, true);
                    SaveFragment saveFragment = this.fragment;
                    Object obj = resource.data;
                    // A null Uri here ends in a NullPointerException rather than a toast, with the
                    // progress still shown.
                    if (obj != null) {
                        Uri uri = (Uri) obj;
                        UserData userData = ((AppComponent) App2.getAppComponent()).appData().currentUser;
                        // Without a signed-in user nothing is uploaded and the user is told to log
                        // in first.
                        if (userData != null) {
                            // The image goes to users/<userId>/<appId>/<random id> in storage
                            SettingsStore settingsStore = saveFragment.settingsStore;
                            String userId = userData.userId;
                            String appId = saveFragment.appId;
                            // The random UUID gives each upload its own object name, so repeated
                            // saves by one user for one app don't overwrite each other.
                            StorageReference imageRef = settingsStore.rootRef.child("users/" + userId + "/" + appId + "/" + UUID.randomUUID());
                            UploadTask uploadTask = imageRef.putFile(uri);
                            // All three listeners get the fragment, so progress, failure and
                            // success are all reported on it.
                            UploadProgressListener progressListener = new UploadProgressListener<>(saveFragment, uri);
                            uploadTask.addOnProgressListener(progressListener);
                            uploadTask.addOnFailureListener(new UploadFailureListener(saveFragment, uri));
                            uploadTask.addOnSuccessListener(new UploadSuccessListener<>(saveFragment, uri));
                        } else {
                            // The progress goes, as at every other end of a save.
                            saveFragment.hideSaveProgress();
                            Toast.makeText(saveFragment.requireContext(), R.string.loginFirst, 0).show();
                        }
                        return;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                this.fragment.hideSaveProgress();
                Toast.makeText(this.fragment.requireContext(), R.string.saved, 0).show();
                return;
            case 1:
                this.fragment.hideSaveProgress();
                Toast.makeText(this.fragment.requireContext(), R.string.unableToSaveImage, 0).show();
                break;
        }
    }
}
