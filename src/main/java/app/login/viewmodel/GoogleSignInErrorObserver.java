/*
 * Error consumer for the Google-to-Firebase sign-in Single. It prints the stack trace, then posts
 * a fixed error event on errorEvents so the observing view can react.
 */
package app.login.viewmodel;

import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentViewModel$signInWithGoogleCredential$4$1;

import io.reactivex.functions.Consumer;

public final class GoogleSignInErrorObserver<T> implements Consumer<Throwable> {
    public final SnLoginViewModel viewModel;

    public GoogleSignInErrorObserver(SnLoginViewModel snLoginViewModel) {
        this.viewModel = snLoginViewModel;
    }

    @Override
    public void accept(Throwable error) {
        error.printStackTrace();
        this.viewModel.errorEvents.setEvent(SnLoginFragmentViewModel$signInWithGoogleCredential$4$1.INSTANCE);
    }
}
