/*
 * A navigation event with no state: invoking it on a BioNavigator calls onBioSaved, which in
 * SnEnterBioFragment navigates up.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.enterBio;

import app.profile.bio.BioNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The bio is saved: the screen leaves. */
public final class SnEnterBioViewModel$onSaveBtnClick$1$6$1 implements Function1<BioNavigator, Unit> {
    /**
     * Captures nothing, so one shared object serves every event.
     */
    public static final SnEnterBioViewModel$onSaveBtnClick$1$6$1 INSTANCE = new SnEnterBioViewModel$onSaveBtnClick$1$6$1();

    @Override
    public Unit invoke(BioNavigator navigator) {
        navigator.onBioSaved();
        return Unit.INSTANCE;
    }
}
