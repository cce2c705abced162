/*
 * Username entry screen in the fullscreen navigation graph: it gives the base class its navigation
 * and result callbacks, and back navigation pops that graph's stack.
 */
package com.norvero.abstracta.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.norvero.abstracta.R;
import com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase.SnEnterUsernameFragmentBase;

public final class EnterUserNameFragment extends SnEnterUsernameFragmentBase {

    public NavController nc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // The controller is looked up each time the view is created, so navigateBack works only
        // after onCreateView has run.
        nc = Navigation.findNavController(requireActivity(), R.id.appFullscreenNavHostFragment);
        return view;
    }

    @Override
    public void navigateBack() {
        nc.popBackStack();
    }

    @Override
    public void onFragmentStopped() {
    }

    @Override
    public void onUsernameCreated() {
    }

    @Override
    public void onUsernameCreateFailed() {
        // A failed creation surfaces as this exception rather than being handled here.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
