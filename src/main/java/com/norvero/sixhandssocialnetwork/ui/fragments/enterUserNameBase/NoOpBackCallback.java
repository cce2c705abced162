/*
 * Back-press callback whose handler does nothing, so while enabled it swallows every back press.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase;

import androidx.activity.OnBackPressedCallback;

public final class NoOpBackCallback extends OnBackPressedCallback {
    public NoOpBackCallback(boolean z) {
        super(z);
    }

    @Override
    public void handleOnBackPressed() {
    }
}
