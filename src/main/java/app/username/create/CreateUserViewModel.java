/*
 * Turns a typed name into a user profile for the signed-in Firebase account. The name is checked
 * locally, SAVING is sent, and the save then runs off the main thread. Its result comes back on
 * the main thread through CreateUserObserver and CreateUserErrorHandler. Screen messages and
 * navigation go out through the two EventLiveData fields, and the subscription is disposed when
 * the ViewModel is cleared.
 */
package app.username.create;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.UserProfile;
import app.resources.App2;
import app.social.core.EventLiveData;
import app.social.core.backend.BillingRepository;

import com.google.firebase.auth.FirebaseUser;
import com.norvero.sixhandssocialnetwork.enums.UserRole;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import unnamed.UsernameMessages;

/**
 * Username entry (mode ENTER): saves the typed name as the signed-in account's user profile
 * through the createUser function; an empty name is refused here, a taken one by the server.
 */
public class CreateUserViewModel extends ViewModel implements UsernameHost {
    public final BillingRepository repository = App2.getAppComponent().billingRepository();
    public final EventLiveData<UsernameView> messages = new EventLiveData<>();
    public final EventLiveData<UsernameEvents> navigation = new EventLiveData<>();
    /** The profile the server accepted; it becomes the signed-in user's. */
    public final MutableLiveData<UserProfile> userCreated = new MutableLiveData<UserProfile>() {
        @Override
        public void setValue(UserProfile user) {
            // Every value stored here, including one that postValue delivers, also becomes the
            // app's active user.
            super.setValue(user);
            App2.getAppComponent().appData().setActiveUser(user);
        }
    };
    private Disposable disposable;

    @Override
    public EventLiveData<UsernameView> getViewEvents() {
        return messages;
    }

    @Override
    public EventLiveData<UsernameEvents> getNavigationEvents() {
        return navigation;
    }

    /** The profile to save under the new name. */
    protected UserProfile newProfile(String uid, String username) {
        // Only the uid, name and role are set; the three nulls leave the remaining profile fields
        // empty.
        return new UserProfile(uid, username, null, null, null, UserRole.REGULAR_USER);
    }

    @Override
    public void setUsername(String username) {
        // Trims the name first, so "   " counts as empty, and "  ann " is saved as "ann".
        String name = username.trim();
        if (name.isEmpty()) {
            messages.send(UsernameMessages.EMPTY_USERNAME);
            return;
        }
        FirebaseUser user = App2.getAppComponent().authManager().firebaseAuth.getCurrentUser();
        // Without a signed-in account there is no uid to save under, so only a generic error is
        // shown.
        if (user == null) {
            messages.send(UsernameMessages.GENERIC_ERROR);
            return;
        }
        messages.send(UsernameMessages.SAVING);
        UserProfile profile = newProfile(user.getUid(), name);
        // The work runs on the io scheduler, and its result is observed on the main thread, where
        // setting LiveData values is allowed.
        disposable = Single.create(new CreateUserSingle<>(profile, this, name))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateUserObserver<>(profile, this, null), new CreateUserErrorHandler<>(this, null));
    }

    @Override
    protected void onCleared() {
        // Null until the first accepted name; disposing it stops results from reaching a cleared
        // ViewModel.
        if (disposable != null) disposable.dispose();
    }
}
