/*
 * Event naming a Fragment class to show, with optional Bundle arguments; the one-argument
 * constructor leaves arguments at its default of null, so receivers must allow a missing Bundle.
 */
package com.app.core.events.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class ShowFragmentEvent {
    public Bundle arguments;
    public Class<? extends Fragment> fragment;

    public ShowFragmentEvent(Class<? extends Fragment> fragment) {
        this.fragment = fragment;
    }

    public ShowFragmentEvent(Class<? extends Fragment> fragment, Bundle arguments) {
        this.fragment = fragment;
        this.arguments = arguments;
    }
}
