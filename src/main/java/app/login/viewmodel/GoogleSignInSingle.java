/*
 * Exchanges a Google ID token for a Firebase credential, signs in, and emits the Firebase user, or
 * a "Login error" exception when the result has no user. GoogleSignInHandler subscribes it on the
 * io scheduler.
 */
package app.login.viewmodel;

import app.billing.network.AuthManager;

import app.social.core.util.Await;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleSignInSingle<T> implements SingleOnSubscribe<FirebaseUser> {
    public final SnLoginViewModel viewModel;
    /**
     * ID token from the Google sign-in result, which onGoogleBtnClick requests through
     * requestIdToken.
     */
    public final String idToken;

    public GoogleSignInSingle(SnLoginViewModel snLoginViewModel, String str) {
        this.viewModel = snLoginViewModel;
        this.idToken = str;
    }

    @Override
    public final void subscribe(SingleEmitter<FirebaseUser> singleEmitter) {
        AuthManager authManager = this.viewModel.auth;
        String idToken = this.idToken;
        // A null auth manager or ID token throws. Single.create turns that into the Single's
        // error, as it does any failure from Await.await.
        if (authManager != null) {
            if (idToken != null) {
                // Only the ID token is given; the access token argument is null.
                AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
                Object await = Await.await(authManager.firebaseAuth.signInWithCredential(credential));
                Intrinsics.checkNotNullExpressionValue(await, "Tasks.await(auth.signInWithCredential(credential))");
                FirebaseUser user = ((AuthResult) await).getUser();
                if (user != null) {
                    singleEmitter.onSuccess(user);
                } else {
                    singleEmitter.onError(new Exception("Login error"));
                }
            } else {
                Intrinsics.throwJavaNpe("idToken");
                throw null;
            }
        } else {
            throw null;
        }
    }
}
