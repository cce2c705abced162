package com.norvero.sixhandssocialnetwork.ui.fragments.loginBase;

import app.login.viewmodel.LoginEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Login event: the Google sign-in is being exchanged, so the progress overlay shows. */
public final class SnLoginFragmentViewModel$signInWithGoogleCredential$1 implements Function1<LoginEvents, Unit> {
    public static final SnLoginFragmentViewModel$signInWithGoogleCredential$1 INSTANCE = new SnLoginFragmentViewModel$signInWithGoogleCredential$1();

    @Override
    public Unit invoke(LoginEvents screen) {
        screen.showProgress();
        return Unit.INSTANCE;
    }
}
