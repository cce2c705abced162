package app.social.core.callbacks;

import com.google.android.gms.common.api.ApiException;

/** Receives the result of the Google sign-in screen. */
public interface GoogleSignInCallback {
    void onSuccess(String idToken);

    void onFailure(ApiException error);
}
