/*
 * Runs the login screen. The Google and Facebook buttons each end in a Firebase sign-in, and both
 * paths meet in checkIfUserCompleteRegistration, which checks registration and then either loads
 * the profile into AppData or asks the view to register. Services come from the app component at
 * construction. The view is reached only through four EventLiveData channels, each typed on the
 * receiver interface its events call. registrationDisposable holds the latest Rx chain and is
 * disposed when the model is cleared.
 */
package app.login.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.resources.App2;
import app.social.core.EventLiveData;
import app.billing.network.AuthManager;
import app.billing.network.FirestoreWrapper;
import app.social.core.data.RegistrationRepository;
import app.social.core.di.AppComponent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseUser;
import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentViewModel$onGoogleBtnClick$1;
import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentViewModel$signInWithGoogleCredential$1;

import java.util.Arrays;

import kotlin.Unit;
import com.norvero.sixhandssocialnetwork.appdata.AppData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class SnLoginViewModel extends ViewModel {
    public final Context context;
    public final AuthManager auth;
    /**
     * Source of user profiles for UserLookupSingle.
     */
    public final FirestoreWrapper userRepository;
    /**
     * Answers whether a uid has finished registration, for UserRegistrationCheck.
     */
    public final RegistrationRepository registrationRepository;
    public final AppData appDataStore;
    public final EventLiveData<LoginView> loginEvents;
    public final EventLiveData<GoogleSignInLauncher> googleEvents;

    public final EventLiveData<RegistrationCallbacks> navigationEvents;

    public final EventLiveData<LoginEvents> errorEvents;

    /**
     * Overwritten by each new sign-in or registration chain; only the last one is disposed in
     * onCleared.
     */
    public Disposable registrationDisposable;

    public SnLoginViewModel() {
        this.context = ((AppComponent) App2.getAppComponent()).context();
        this.auth = ((AppComponent) App2.getAppComponent()).authManager();
        this.userRepository = ((AppComponent) App2.getAppComponent()).userRepository();
        this.registrationRepository = ((AppComponent) App2.getAppComponent()).registrationRepository();
        this.appDataStore = ((AppComponent) App2.getAppComponent()).appData();
        this.loginEvents = new EventLiveData<>();
        this.googleEvents = new EventLiveData<>();
        this.navigationEvents = new EventLiveData<>();
        this.errorEvents = new EventLiveData<>();

    }

    /**
     * Takes the view model as an argument, and a null model throws. The check runs on the io
     * scheduler, and its outcome reaches RegistrationCheckObserver or RegistrationErrorObserver on
     * the main thread.
     */
    public static void checkIfUserCompleteRegistration(SnLoginViewModel snLoginViewModel, FirebaseUser firebaseUser) {
        if (snLoginViewModel != null) {
            snLoginViewModel.registrationDisposable = Single.create(new UserRegistrationCheck(snLoginViewModel, firebaseUser)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RegistrationCheckObserver(snLoginViewModel, firebaseUser), new RegistrationErrorObserver(snLoginViewModel));
            return;
        }
        throw null;
    }

    @Override
    public void onCleared() {
        Disposable disposable = this.registrationDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /** Starts the Google sign-in screen; its ID token signs in to Firebase (GoogleSignInHandler). */
    public void onGoogleBtnClick() {
        // The ID token is requested for the web client id resource, and GoogleSignInSingle later
        // turns it into a Firebase credential; email is requested too.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(app.social.core.R.string.web_client_id))
                .requestEmail()
                .build();
        googleEvents.setEvent(new SnLoginFragmentViewModel$onGoogleBtnClick$1(this, options));
    }

    /**
     * Starts the Facebook login; its access token signs in to Firebase, then the registration is
     * checked as for Google. A cancelled or failed login drops the callback manager.
     */
    public void onFacebookBtnClick() {
        // Each click registers a new callback manager on the LoginManager singleton. Facebook
        // callbacks fire only once the activity result is forwarded to this manager, which is
        // handed to the view below.
        final CallbackManager callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // Posts the same errorEvents event that the Google path posts before its Firebase
                // sign-in.
                errorEvents.setEvent(SnLoginFragmentViewModel$signInWithGoogleCredential$1.INSTANCE);
                registrationDisposable = Single.create(new FacebookSignInSingle<>(SnLoginViewModel.this, result.getAccessToken()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FirebaseUserObserver<>(SnLoginViewModel.this), new FacebookSignInErrorObserver<>(SnLoginViewModel.this));
            }

            @Override
            public void onCancel() {
                loginEvents.setEvent(view -> {
                    view.showLoginError();
                    return Unit.INSTANCE;
                });
            }

            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
                // A failed login is treated like a cancel, so the view shows the login error.
                onCancel();
            }
        });
        loginEvents.setEvent(view -> {
            view.showUserDetails(callbackManager);
            // "email" and "public_profile" are Facebook permission names.
            view.showEmailSuggestions(Arrays.asList("email", "public_profile"));
            return Unit.INSTANCE;
        });
    }
}
