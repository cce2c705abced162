/*
 * Signs in to Firebase with a Facebook access token and emits the resulting user to a Single. The
 * caller subscribes on the io scheduler, so the work in subscribe runs off the main thread. A null
 * user in the auth result becomes a "Login error" exception.
 */
package app.login.viewmodel;

import app.billing.network.AuthManager;

import com.facebook.AccessToken;
import app.social.core.util.Await;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseUser;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookSignInSingle<T> implements SingleOnSubscribe<FirebaseUser> {
    public final SnLoginViewModel viewModel;
    public final AccessToken token;

    public FacebookSignInSingle(SnLoginViewModel snLoginViewModel, AccessToken accessToken) {
        this.viewModel = snLoginViewModel;
        this.token = accessToken;
    }

    @Override
    public final void subscribe(SingleEmitter<FirebaseUser> singleEmitter) {
        AuthManager authManager = this.viewModel.auth;
        AccessToken token = this.token;
        // A null auth manager or token throws here. RxJava's Single.create passes exceptions
        // thrown in subscribe to the error path, so FacebookSignInErrorObserver receives them.
        if (authManager != null) {
            if (token != null) {
                AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
                Intrinsics.checkNotNullExpressionValue(credential, "FacebookAuthProvider.getCredential(token.token)");
                // Any failure from Await.await also surfaces as the Single's error.
                Object await = Await.await(authManager.firebaseAuth.signInWithCredential(credential));
                Intrinsics.checkNotNullExpressionValue(await, "Tasks.await(auth.signInWithCredential(credential))");
                FirebaseUser user = ((AuthResult) await).getUser();
                if (user != null) {
                    singleEmitter.onSuccess(user);
                } else {
                    singleEmitter.onError(new Exception("Login error"));
                }
            } else {
                Intrinsics.throwJavaNpe("token");
                throw null;
            }
        } else {
            throw null;
        }
    }
}
