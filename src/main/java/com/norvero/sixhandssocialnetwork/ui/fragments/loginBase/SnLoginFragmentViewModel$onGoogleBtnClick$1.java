/*
 * An event run against a GoogleSignInLauncher: it starts Google sign-in with the options captured
 * at construction and a new GoogleSignInHandler wrapping this object. this$0 is public and holds
 * the SnLoginViewModel, so the view model stays reachable from the object the handler receives.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.loginBase;

import app.login.viewmodel.GoogleSignInHandler;
import app.login.viewmodel.GoogleSignInLauncher;
import app.login.viewmodel.SnLoginViewModel;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Login event: start the Google sign-in screen; its result goes to a GoogleSignInHandler. */
public final class SnLoginFragmentViewModel$onGoogleBtnClick$1 implements Function1<GoogleSignInLauncher, Unit> {
    public final SnLoginViewModel this$0;
    private final GoogleSignInOptions options;

    public SnLoginFragmentViewModel$onGoogleBtnClick$1(SnLoginViewModel viewModel, GoogleSignInOptions options) {
        this.this$0 = viewModel;
        this.options = options;
    }

    @Override
    public Unit invoke(GoogleSignInLauncher launcher) {
        launcher.launchGoogleSignIn(options, new GoogleSignInHandler(this));
        return Unit.INSTANCE;
    }
}
