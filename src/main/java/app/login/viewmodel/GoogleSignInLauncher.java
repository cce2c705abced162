/*
 * Receiver of googleEvents events: launches Google sign-in with the options and reports to the
 * callback.
 */
package app.login.viewmodel;

import app.social.core.callbacks.GoogleSignInCallback;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public interface GoogleSignInLauncher {

    void launchGoogleSignIn(GoogleSignInOptions googleSignInOptions, GoogleSignInCallback callback);
}
