/*
 * Drives the profile edit screen with one-shot events instead of direct view calls. Change photo
 * posts an event asking the screen to pick an image, and the picked Uri comes back through
 * ImageSource into onImageSelected. Save uploads it with putFile to the user's Storage reference,
 * then posts a close event. Progress and input blocking travel as saveState events that act on
 * ProfileEditCallbacks. The saving flag and pickedAvatar are the only mutable state, and they keep
 * a single upload in flight at a time.
 */
package app.social.core.ui.screens.profileedit;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.UserProfile;
import app.resources.App2;
import app.social.core.EventLiveData;
import app.social.core.di.AppComponent;

import com.norvero.sixhandssocialnetwork.UserData;
import com.norvero.sixhandssocialnetwork.ui.fragments.profileEdit.SnProfileEditViewModelOnChangePhotoBtnClick1;
import com.norvero.sixhandssocialnetwork.ui.fragments.profileEdit.SnProfileEditViewModelOnImageSelected21;
import com.norvero.sixhandssocialnetwork.ui.fragments.profileEdit.SnProfileEditViewModelOnSaveBtnClick1114;
import com.norvero.sixhandssocialnetwork.ui.fragments.profileEdit.SnProfileEditViewModelOnSaveBtnClick121;
import com.norvero.sixhandssocialnetwork.ui.fragments.profileEdit.SnProfileEditViewModelOnSignOutBtnClick1;

import kotlin.Unit;

/**
 * Edits the signed-in user's profile: a new avatar is picked, shown, and uploaded to Storage on
 * save; sign out leaves the profile.
 */
public final class ProfileEditViewModel extends ViewModel {
    /**
     * Read when the view model is constructed, so App2's component must already exist by then.
     */
    private final AppComponent component = App2.getAppComponent();
    /**
     * Holds the object read at construction; a later replacement of appData's currentUser is not
     * seen here.
     */
    public final UserData userData = component.appData().currentUser;
    public final MutableLiveData<UserProfile> profileLiveData = new MutableLiveData<>();
    /** Shows the picked avatar. */
    public final EventLiveData<ProfileUriCallbacks> userLiveData = new EventLiveData<>();
    /** Image picking and the progress of saving. */
    public final EventLiveData<ProfileEditCallbacks> saveState = new EventLiveData<>();
    public final EventLiveData<ProfileCloseCallbacks> closeEvent = new EventLiveData<>();
    /**
     * Null until an image is picked and cleared only after a successful upload. After a failed
     * upload the same image stays ready for another save.
     */
    private Uri pickedAvatar;
    private boolean saving;

    public void onChangePhotoBtnClick() {
        saveState.setEvent(new SnProfileEditViewModelOnChangePhotoBtnClick1(new ImageSource(this)));
    }

    public void onImageSelected(Uri uri) {
        pickedAvatar = uri;
        userLiveData.setEvent(new SnProfileEditViewModelOnImageSelected21(uri));
    }

    /** Uploads a newly picked avatar, then closes; with nothing new it closes at once. */
    public void onSaveBtnClick() {
        // Ignores taps while an upload runs; the flag is set before putFile starts and reset in
        // both listeners.
        if (saving) return;
        if (pickedAvatar == null) {
            closeEvent.setEvent(SnProfileEditViewModelOnSaveBtnClick121.INSTANCE);
            return;
        }
        saving = true;
        setSaving(true);
        component.repository().getUserReference(userData.userId).putFile(pickedAvatar)
                .addOnSuccessListener(snapshot -> {
                    saving = false;
                    pickedAvatar = null;
                    setSaving(false);
                    closeEvent.setEvent(SnProfileEditViewModelOnSaveBtnClick1114.INSTANCE);
                })
                .addOnFailureListener(e -> {
                    // On failure no close event is posted, so the screen stays open with progress
                    // hidden and input unblocked.
                    e.printStackTrace();
                    saving = false;
                    setSaving(false);
                });
    }

    private void setSaving(boolean saving) {
        // Posts a lambda that the screen's observer runs with its callbacks. true gives
        // showProgress then setBlocked(true); false gives hideProgress then setBlocked(false).
        // Unit.INSTANCE is returned to fit the Kotlin function type of the event.
        saveState.setEvent(callbacks -> {
            if (saving) callbacks.showProgress();
            else callbacks.hideProgress();
            callbacks.setBlocked(saving);
            return Unit.INSTANCE;
        });
    }

    public void onSignOutBtnClick() {
        // signOut returns before the close event is posted, so the screen leaves only after it has
        // run.
        component.appData().signOut();
        closeEvent.setEvent(SnProfileEditViewModelOnSignOutBtnClick1.INSTANCE);
    }

    public void onDestroy() {
    }
}
