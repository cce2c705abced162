/*
 * Acts on the Boolean from UserRegistrationCheck. A complete registration loads the user profile
 * by uid through UserLookupSingle on the io scheduler, handing the result to UserLoadObserver or
 * UserLoadErrorObserver on the main thread. An incomplete one posts a navigation event instead.
 */
package app.login.viewmodel;

import com.google.firebase.auth.FirebaseUser;
import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentViewModel$checkIfUserCompleteRegistration$2$1;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationCheckObserver<T> implements Consumer<Boolean> {
    public final SnLoginViewModel viewModel;
    /**
     * User whose uid keys the profile lookup.
     */
    public final FirebaseUser firebaseUser;

    public RegistrationCheckObserver(SnLoginViewModel snLoginViewModel, FirebaseUser firebaseUser) {
        this.viewModel = snLoginViewModel;
        this.firebaseUser = firebaseUser;
    }

    @Override
    public void accept(Boolean isUserCompleteRegistration) {
        // A null Boolean throws a NullPointerException here, before either branch runs.
        Intrinsics.checkNotNullExpressionValue(isUserCompleteRegistration, "isUserCompleteRegistration");
        if (isUserCompleteRegistration.booleanValue()) {
            SnLoginViewModel viewModel = this.viewModel;
            String uid = this.firebaseUser.getUid();
            // Registered user: load the profile
            Single.create(new UserLookupSingle(viewModel, uid))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UserLoadObserver(viewModel), new UserLoadErrorObserver(viewModel));
        } else {
            this.viewModel.navigationEvents.setEvent(SnLoginFragmentViewModel$checkIfUserCompleteRegistration$2$1.INSTANCE);
        }
    }
}
