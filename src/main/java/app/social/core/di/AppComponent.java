/*
 * Serves the social network's services from one place. Each accessor builds its service on first
 * call, keeps it in a field and returns that same instance afterwards. The accessors lock on the
 * component, so concurrent first calls still build a single instance. Services that need others
 * get them through these accessors: userRepository and registrationRepository both call
 * repository(), so they share one Repository. billingHelper, imageUrlBuilder and the profile view
 * model provider keep nothing here. initialize only forces appData to be built.
 */
package app.social.core.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.billing.network.AnalyticsTracker;
import app.billing.network.AuthManager;
import app.billing.network.FirestoreWrapper;
import app.billing.network.UrlResolver;
import app.di.UserSession;
import app.social.core.TaskRunner;
import app.social.core.backend.BillingRepository;
import app.social.core.data.RegistrationRepository;
import app.social.core.data.Repository;

import com.danikula.videocache.HttpProxyCacheServer;
import com.norvero.sixhandssocialnetwork.UserData;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.billingHelper.BillingHelper;
import com.norvero.sixhandssocialnetwork.di.UserRequest;
import com.norvero.sixhandssocialnetwork.ui.fragments.profile.SnProfileViewModel;

import javax.inject.Provider;

/**
 * The social network's component: builds each service on first use and keeps it for the process.
 */
public final class AppComponent implements AppProvider {
    private final Application application;
    private AppData appData;
    private AnalyticsTracker analyticsTracker;
    private AuthManager authManager;
    private Repository repository;
    private FirestoreWrapper userRepository;
    private RegistrationRepository registrationRepository;
    private BillingRepository functions;
    private TaskRunner taskRunner;
    private UrlResolver urlResolver;
    private HttpProxyCacheServer videoCache;
    /**
     * Created with the component, so every caller of getActivityHolder reads and writes the same
     * holder.
     */
    private final ActivityHolder activityHolder = new ActivityHolder();

    public AppComponent(Application application) {
        this.application = application;
    }

    /** The activity currently shown, set by BaseImageActivity. */
    public static final class ActivityHolder {
        public Activity activity;
    }

    /** A guest profile's data: the user the profile screen shows. */
    public final class UserComponentImpl implements UserSession {
        private final UserData userData;

        /**
         * Only the request's userId is used, and the second argument is ignored.
         */
        public UserComponentImpl(UserRequest request, Object unused) {
            userData = new UserData(request.userId);
        }

        @Override
        public UserData getUserData() {
            return userData;
        }
    }

    /** Navigation of the social home, installed while its view exists. */
    public final class NavigationComponent {
        public final NavigationRouter router;

        public NavigationComponent(NavigationRouter router, Object unused) {
            this.router = router;
        }
    }

    public Context context() {
        return application;
    }

    public ActivityHolder getActivityHolder() {
        return activityHolder;
    }

    public BillingHelper billingHelper() {
        // Not kept here: each call asks BillingHelper's companion getInstance with the
        // application.
        return BillingHelper.companion.getInstance(application);
    }

    public synchronized AppData appData() {
        // AppData is given the component itself, so it can reach the other services through it.
        if (appData == null) appData = new AppData(this);
        return appData;
    }

    public synchronized AnalyticsTracker analyticsTracker() {
        if (analyticsTracker == null) analyticsTracker = new AnalyticsTracker(application);
        return analyticsTracker;
    }

    public synchronized AuthManager authManager() {
        if (authManager == null) authManager = new AuthManager();
        return authManager;
    }

    public synchronized Repository repository() {
        if (repository == null) repository = new Repository();
        return repository;
    }

    public synchronized FirestoreWrapper userRepository() {
        // Calls repository() while already holding the same lock, which works because Java
        // monitors are reentrant. The wrapper gets the shared Repository.
        if (userRepository == null) userRepository = new FirestoreWrapper(repository());
        return userRepository;
    }

    public synchronized RegistrationRepository registrationRepository() {
        if (registrationRepository == null) registrationRepository = new RegistrationRepository(repository());
        return registrationRepository;
    }

    public synchronized BillingRepository billingRepository() {
        if (functions == null) functions = new BillingRepository();
        return functions;
    }

    public synchronized TaskRunner taskRunner() {
        if (taskRunner == null) taskRunner = new TaskRunner(application);
        return taskRunner;
    }

    public synchronized UrlResolver urlResolver() {
        if (urlResolver == null) urlResolver = new UrlResolver();
        return urlResolver;
    }

    public synchronized HttpProxyCacheServer videoCache() {
        // One proxy server per process, so all videos played through its URLs share the same local
        // cache.
        if (videoCache == null) videoCache = new HttpProxyCacheServer(application);
        return videoCache;
    }

    /**
     * A reference to the no-argument constructor, so each get() returns a new SnProfileViewModel.
     */
    public final Provider<SnProfileViewModel> profileViewModelProvider = SnProfileViewModel::new;

    public ImageUrlProvider imageUrlBuilder() {
        // ImageUrlProvider holds no state, so a new instance per call gives the same lookups as a
        // shared one.
        return new ImageUrlProvider();
    }

    /** Builds the shared app data if it is not built yet. */
    public void initialize() {
        // The result is discarded; the call only runs appData()'s lazy construction early.
        appData();
    }
}
