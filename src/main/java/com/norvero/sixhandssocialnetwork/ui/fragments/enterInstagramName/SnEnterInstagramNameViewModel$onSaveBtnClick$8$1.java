/*
 * A navigation event with no state: invoking it on an InstagramNavigator calls
 * onInstagramNameSaved, which in SnEnterInstagramNameFragment navigates up.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.enterInstagramName;

import app.profile.instagram.InstagramNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The Instagram name is saved: the screen leaves. */
public final class SnEnterInstagramNameViewModel$onSaveBtnClick$8$1 implements Function1<InstagramNavigator, Unit> {
    /**
     * It captures nothing, so one shared instance is enough.
     */
    public static final SnEnterInstagramNameViewModel$onSaveBtnClick$8$1 INSTANCE = new SnEnterInstagramNameViewModel$onSaveBtnClick$8$1();

    @Override
    public Unit invoke(InstagramNavigator navigator) {
        navigator.onInstagramNameSaved();
        return Unit.INSTANCE;
    }
}
