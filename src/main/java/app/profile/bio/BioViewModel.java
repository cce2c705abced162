package app.profile.bio;

import app.resources.App2;
import app.social.core.EventLiveData;
import app.resources.Resource;
import app.social.core.backend.BillingRepository;
import app.social.core.di.AppComponent;
import app.data.UserProfile;

import org.jetbrains.annotations.NotNull;

import r.q.o;
import r.q.w_2;

/**
 * Gets the repository and user data from the app component. Each instance creates its own two
 * event streams.
 */
public final class BioViewModel extends w_2 {

    public final BillingRepository repository;
    public final o<Resource<UserProfile>> userLiveData;
    @NotNull
    public final EventLiveData<BioView> viewEvents;
    @NotNull
    public final EventLiveData<BioNavigator> navigationEvents;

    public BioViewModel() {
        repository = ((AppComponent) App2.component()).billingRepository();
        // Holds the LiveData object from appData itself, so any update to it is visible here.
        userLiveData = ((AppComponent) App2.component()).appData().userLiveData;
        viewEvents = new EventLiveData();
        navigationEvents = new EventLiveData<>();
    }
}
