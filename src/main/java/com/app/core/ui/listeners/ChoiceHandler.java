/*
 * Holds a ChoiceCallback and an int index, both fixed at construction; ChoiceCallback declares no
 * methods.
 */
package com.app.core.ui.listeners;

import r.l.h.e;

public final class ChoiceHandler implements e {
    public final ChoiceCallback callback;
    public final int index;

    public interface ChoiceCallback {
    }

    public ChoiceHandler(ChoiceCallback callback2, int index2) {
        this.callback = callback2;
        this.index = index2;
    }
}
