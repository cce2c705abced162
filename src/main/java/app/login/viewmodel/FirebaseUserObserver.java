/*
 * Success consumer for the Facebook sign-in Single. It hands the signed-in Firebase user to
 * SnLoginViewModel.checkIfUserCompleteRegistration, which starts the registration check; a null
 * user throws before that call.
 */
package app.login.viewmodel;

import com.google.firebase.auth.FirebaseUser;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseUserObserver<T> implements Consumer<FirebaseUser> {
    public final SnLoginViewModel viewModel;

    public FirebaseUserObserver(SnLoginViewModel snLoginViewModel) {
        this.viewModel = snLoginViewModel;
    }

    @Override
    public void accept(FirebaseUser it) {
        SnLoginViewModel snLoginViewModel = this.viewModel;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        SnLoginViewModel.checkIfUserCompleteRegistration(snLoginViewModel, it);
    }
}
