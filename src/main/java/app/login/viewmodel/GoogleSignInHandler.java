/*
 * Receives the outcome of the Google sign-in screen. On success it posts an errorEvents event,
 * then runs GoogleSignInSingle on the io scheduler and delivers the user to GoogleUserObserver, or
 * the error to GoogleSignInErrorObserver, on the main thread.
 */
package app.login.viewmodel;

import app.social.core.callbacks.GoogleSignInCallback;

import com.google.android.gms.common.api.ApiException;
import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentViewModel$onGoogleBtnClick$1;
import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentViewModel$signInWithGoogleCredential$1;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class GoogleSignInHandler implements GoogleSignInCallback {

    public final SnLoginFragmentViewModel$onGoogleBtnClick$1 callbackTarget;

    public GoogleSignInHandler(SnLoginFragmentViewModel$onGoogleBtnClick$1 onGoogleBtnClick) {
        this.callbackTarget = onGoogleBtnClick;
    }

    @Override
    public void onSuccess(String idToken) {

        // The view model is reached through the callback target's this$0 field.
        SnLoginViewModel viewModel = this.callbackTarget.this$0;

        viewModel.errorEvents.setEvent(SnLoginFragmentViewModel$signInWithGoogleCredential$1.INSTANCE);
        // Assigning replaces the earlier chain in registrationDisposable, so onCleared disposes
        // only the latest one.
        viewModel.registrationDisposable = Single.create(new GoogleSignInSingle(viewModel, idToken))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoogleUserObserver(viewModel),
                        new GoogleSignInErrorObserver(viewModel));
    }

    @Override
    public void onFailure(ApiException error) {
        // A failure is only logged; no event reaches the view.
        error.printStackTrace();
    }
}
