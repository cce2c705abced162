/*
 * Error consumer for the profile lookup, including a missing profile. It prints the stack trace
 * and posts a fixed event on errorEvents.
 */
package app.login.viewmodel;

import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentViewModel$loadUser$3$1;

import io.reactivex.functions.Consumer;

public final class UserLoadErrorObserver<T> implements Consumer<Throwable> {
    public final SnLoginViewModel viewModel;

    public UserLoadErrorObserver(SnLoginViewModel snLoginViewModel) {
        this.viewModel = snLoginViewModel;
    }

    @Override
    public void accept(Throwable it) {
        it.printStackTrace();
        this.viewModel.errorEvents.setEvent(SnLoginFragmentViewModel$loadUser$3$1.INSTANCE);
    }
}
