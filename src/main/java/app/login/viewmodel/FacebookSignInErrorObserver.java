/*
 * Error consumer for the Facebook-to-Firebase sign-in. It prints the stack trace and posts a fixed
 * error event on the view model's errorEvents channel, with no retry.
 */
package app.login.viewmodel;

import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentViewModel$signInWithFacebookCredential$4$1;

import io.reactivex.functions.Consumer;

public final class FacebookSignInErrorObserver<T> implements Consumer<Throwable> {
    public final SnLoginViewModel viewModel;

    public FacebookSignInErrorObserver(SnLoginViewModel snLoginViewModel) {
        this.viewModel = snLoginViewModel;
    }

    @Override
    public void accept(Throwable error) {
        error.printStackTrace();
        this.viewModel.errorEvents.setEvent(SnLoginFragmentViewModel$signInWithFacebookCredential$4$1.INSTANCE);
    }
}
