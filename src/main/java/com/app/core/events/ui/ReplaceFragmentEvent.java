/*
 * Event naming a Fragment class to swap in, with optional Bundle arguments; the one-argument
 * constructor leaves arguments null, so receivers must allow a missing Bundle.
 */
package com.app.core.events.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class ReplaceFragmentEvent {
    public Bundle arguments = null;
    public Class<? extends Fragment> fragment;

    public ReplaceFragmentEvent(Class<? extends Fragment> fragment) {
        this.fragment = fragment;
    }

    public ReplaceFragmentEvent(Class<? extends Fragment> fragment, Bundle arguments) {
        this.fragment = fragment;
        this.arguments = arguments;
    }
}
