/*
 * Error consumer for the registration check Single. It prints the stack trace and posts a fixed
 * errorEvents event; this includes a null result from the check, which RxJava reports as an error.
 */
package app.login.viewmodel;

import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentViewModel$checkIfUserCompleteRegistration$3$1;

import io.reactivex.functions.Consumer;

public final class RegistrationErrorObserver<T> implements Consumer<Throwable> {
    public final SnLoginViewModel viewModel;

    public RegistrationErrorObserver(SnLoginViewModel snLoginViewModel) {
        this.viewModel = snLoginViewModel;
    }

    @Override
    public void accept(Throwable it) {
        it.printStackTrace();
        this.viewModel.errorEvents.setEvent(SnLoginFragmentViewModel$checkIfUserCompleteRegistration$3$1.INSTANCE);
    }
}
