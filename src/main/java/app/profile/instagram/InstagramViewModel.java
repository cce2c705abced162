package app.profile.instagram;

import app.resources.App2;
import app.social.core.EventLiveData;
import app.social.core.backend.BillingRepository;
import app.social.core.di.AppComponent;

import com.norvero.sixhandssocialnetwork.appdata.AppData;

import org.jetbrains.annotations.NotNull;

import r.q.w_2;

/**
 * Gets the repository and appData from the app component. Each instance creates its own view and
 * navigation streams.
 */
public final class InstagramViewModel extends w_2 {

    public final BillingRepository repository;
    public final AppData appData;
    @NotNull
    public final EventLiveData<InstagramView> viewEvents;
    @NotNull
    public final EventLiveData<InstagramNavigator> navigationEvents;

    public InstagramViewModel() {
        repository = ((AppComponent) App2.component()).billingRepository();
        // The observer reaches the shared user LiveData through this field.
        appData = ((AppComponent) App2.component()).appData();
        viewEvents = new EventLiveData<>();
        navigationEvents = new EventLiveData<>();
    }
}
