/*
 * Drives the Instagram name screen through viewEvents and navigationEvents. A save click first
 * disables the view and shows progress, then runs InstagramNameSingle on the I/O scheduler. The
 * answer is delivered on the main thread to InstagramNameObserver, and any failure to
 * InstagramErrorHandler.
 */
package app.profile.instagram;

import app.resources.App2;
import app.social.core.EventLiveData;
import app.social.core.backend.BillingRepository;
import app.social.core.di.AppComponent;

import com.norvero.sixhandssocialnetwork.appdata.AppData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.ViewModel;

public final class InstagramViewModel extends ViewModel {

    public final BillingRepository repository;
    public final AppData appData;
    @NotNull
    public final EventLiveData<InstagramView> viewEvents;
    @NotNull
    public final EventLiveData<InstagramNavigator> navigationEvents;

    public InstagramViewModel() {
        repository = ((AppComponent) App2.getAppComponent()).billingRepository();
        // appData is kept whole rather than as a copy of its user value, so the observer reads the
        // profile current when the server answers.
        appData = ((AppComponent) App2.getAppComponent()).appData();
        viewEvents = new EventLiveData<>();
        navigationEvents = new EventLiveData<>();
    }

    /** Asks the server to take the name; the screen shows progress until it answers. */
    public void onSaveBtnClick(@NotNull String instagramName) {
        // Sent before the request so the view is already disabled while the blocking call runs.
        viewEvents.send(view -> {
            view.setEnabled(false);
            view.showProgress();
            return Unit.INSTANCE;
        });
        Single.create(new InstagramNameSingle<>(this, instagramName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InstagramNameObserver<>(this, instagramName), new InstagramErrorHandler<>(this));
    }
}
