/*
 * Asks registrationRepository whether the Firebase user's uid has finished registration, and emits
 * the answer. A null answer reaches the error consumer, since RxJava 2 turns onSuccess(null) into
 * an error.
 */
package app.login.viewmodel;

import app.social.core.data.RegistrationRepository;

import com.google.firebase.auth.FirebaseUser;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class UserRegistrationCheck<T> implements SingleOnSubscribe<Boolean> {
    public final SnLoginViewModel viewModel;
    public final FirebaseUser firebaseUser;

    public UserRegistrationCheck(SnLoginViewModel snLoginViewModel, FirebaseUser firebaseUser) {
        this.viewModel = snLoginViewModel;
        this.firebaseUser = firebaseUser;
    }

    @Override
    public final void subscribe(SingleEmitter<Boolean> singleEmitter) {
        RegistrationRepository registrationRepository = this.viewModel.registrationRepository;
        String uid = this.firebaseUser.getUid();
        // Any exception thrown by the repository also becomes the Single's error.
        Boolean isComplete = registrationRepository.isUserComplete(uid);
        singleEmitter.onSuccess(isComplete);
    }
}
