/*
 * Drives the bio editing screen through two event streams: viewEvents for what the view shows and
 * navigationEvents for leaving it. A save click disables the view and shows progress, then runs
 * ChangeBioCompletable on an I/O thread and hands the outcome, on the main thread, to
 * SaveBioAction on success or BioErrorHandler on failure.
 */
package app.profile.bio;

import app.resources.App2;
import app.social.core.EventLiveData;
import app.resources.Resource;
import app.social.core.backend.BillingRepository;
import app.social.core.di.AppComponent;
import app.data.UserProfile;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class BioViewModel extends ViewModel {

    public final BillingRepository repository;
    public final MutableLiveData<Resource<UserProfile>> userLiveData;
    @NotNull
    public final EventLiveData<BioView> viewEvents;
    @NotNull
    public final EventLiveData<BioNavigator> navigationEvents;

    public BioViewModel() {
        // Both fields are taken from the app component at construction, and the user LiveData is
        // the same object held by appData.
        repository = ((AppComponent) App2.getAppComponent()).billingRepository();
        userLiveData = ((AppComponent) App2.getAppComponent()).appData().userLiveData;
        viewEvents = new EventLiveData();
        navigationEvents = new EventLiveData<>();
    }

    /** Sends the bio to the server; the screen shows progress until it is saved or fails. */
    public void onSaveBtnClick(@NotNull String bio) {
        viewEvents.send(view -> {
            view.setEnabled(false);
            view.showProgress();
            return Unit.INSTANCE;
        });
        // The profile is captured at click time and passed to SaveBioAction; when no resource has
        // been posted yet, null is passed instead.
        Resource<UserProfile> user = userLiveData.getValue();
        Completable.create(new ChangeBioCompletable(this, bio))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SaveBioAction(user != null ? user.data : null, this, bio), new BioErrorHandler<>(this, null));
    }
}
