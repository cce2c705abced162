/*
 * An event with no state for RegistrationCallbacks: invoking it calls onRegistrationComplete and
 * nothing else. It captures no values, so the single INSTANCE is reused for every dispatch; the
 * receiver decides where navigation goes.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.loginBase;

import app.login.viewmodel.RegistrationCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Login event: the account has no username yet: go to username entry (onRegistrationComplete). */
public final class SnLoginFragmentViewModel$checkIfUserCompleteRegistration$2$1 implements Function1<RegistrationCallbacks, Unit> {
    public static final SnLoginFragmentViewModel$checkIfUserCompleteRegistration$2$1 INSTANCE = new SnLoginFragmentViewModel$checkIfUserCompleteRegistration$2$1();

    @Override
    public Unit invoke(RegistrationCallbacks screen) {
        screen.onRegistrationComplete();
        return Unit.INSTANCE;
    }
}
