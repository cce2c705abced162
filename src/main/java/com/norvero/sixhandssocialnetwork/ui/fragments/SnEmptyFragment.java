/*
 * Blank placeholder screen that sends the analytics screen view each time its view is created,
 * first restoring a screen saved in the tracker.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.resources.App2;
import app.billing.network.AnalyticsTracker;
import app.social.core.di.AppComponent;

public final class SnEmptyFragment extends Fragment {

    public final AnalyticsTracker analyticsTracker
            = ((AppComponent) App2.getAppComponent()).analyticsTracker();

    @Override
    public View onCreateView(LayoutInflater _inflater, ViewGroup _container,
            Bundle _savedInstanceState) {
        // a saved screen becomes the current one again
        if (analyticsTracker.savedScreen != null) {
            analyticsTracker.setCurrentScreen(analyticsTracker.savedScreen);
            // Cleared after use so the saved screen is restored only once.
            analyticsTracker.savedScreen = null;
        }

        analyticsTracker.sendScreenView();

        // The base implementation, given no layout, returns null, so the fragment has no view of
        // its own.
        return super.onCreateView(_inflater, _container, _savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
