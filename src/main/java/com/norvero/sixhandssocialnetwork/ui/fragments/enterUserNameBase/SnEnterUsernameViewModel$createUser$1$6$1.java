/*
 * An event with no state, run against a UsernameEvents receiver; it only calls onUsernameCreated,
 * and one shared INSTANCE serves every dispatch because nothing is captured.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase;

import app.username.create.UsernameEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Username event: the name is saved. */
public final class SnEnterUsernameViewModel$createUser$1$6$1 implements Function1<UsernameEvents, Unit> {
    public static final SnEnterUsernameViewModel$createUser$1$6$1 INSTANCE = new SnEnterUsernameViewModel$createUser$1$6$1();

    @Override
    public Unit invoke(UsernameEvents screen) {
        screen.onUsernameCreated();
        return Unit.INSTANCE;
    }
}
