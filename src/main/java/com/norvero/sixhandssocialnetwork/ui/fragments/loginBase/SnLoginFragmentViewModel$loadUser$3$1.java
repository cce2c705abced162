/*
 * Calls hideProgress on the given LoginEvents and returns Unit; with no captured state or error
 * details, the one INSTANCE is reused for each failure.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.loginBase;

import app.login.viewmodel.LoginEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Login event: loading the profile failed; the progress overlay hides. */
public final class SnLoginFragmentViewModel$loadUser$3$1 implements Function1<LoginEvents, Unit> {
    public static final SnLoginFragmentViewModel$loadUser$3$1 INSTANCE = new SnLoginFragmentViewModel$loadUser$3$1();

    @Override
    public Unit invoke(LoginEvents screen) {
        screen.hideProgress();
        return Unit.INSTANCE;
    }
}
