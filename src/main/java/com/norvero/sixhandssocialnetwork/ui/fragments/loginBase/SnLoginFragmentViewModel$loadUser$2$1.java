/*
 * Invoked on RegistrationCallbacks, it calls onRegistrationRequired and nothing more; it holds no
 * fields, so its single INSTANCE can be dispatched any number of times.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.loginBase;

import app.login.viewmodel.RegistrationCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Login event: the profile is loaded: leave the login (onRegistrationRequired). */
public final class SnLoginFragmentViewModel$loadUser$2$1 implements Function1<RegistrationCallbacks, Unit> {
    public static final SnLoginFragmentViewModel$loadUser$2$1 INSTANCE = new SnLoginFragmentViewModel$loadUser$2$1();

    @Override
    public Unit invoke(RegistrationCallbacks screen) {
        screen.onRegistrationRequired();
        return Unit.INSTANCE;
    }
}
