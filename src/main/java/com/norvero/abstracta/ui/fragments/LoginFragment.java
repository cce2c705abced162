/*
 * Login screen in the fullscreen navigation graph: the base class reports registration outcomes,
 * and this fragment turns each one into a navigation step.
 */
package com.norvero.abstracta.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.norvero.abstracta.R;
import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentBase;

/**
 * nc is assigned in onCreateView, so the navigation callbacks throw a NullPointerException if they run
 * before the view exists.
 */
public final class LoginFragment extends SnLoginFragmentBase {

    public NavController nc;

    @Override
    public void onRegistrationRequired() {
        // Leaves the login screen by moving up one level in the fullscreen graph.
        nc.navigateUp();
    }

    @Override
    public void onRegistrationComplete() {
        // Follows the toEnterUserName action with an empty argument bundle.
        nc.navigate(R.id.toEnterUserName, new Bundle());
    }

    @Override
    public void onFragmentStopped() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // This is the same host lookup the other fullscreen screens use, so their actions share
        // one back stack.
        nc = Navigation.findNavController(requireActivity(), R.id.appFullscreenNavHostFragment);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
