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
 * nc is assigned in o3, so the navigation callbacks throw a NullPointerException if they run
 * before the view exists.
 */
public final class LoginFragment extends SnLoginFragmentBase {

    public NavController nc;

    @Override
    public void onRegistrationRequired() {
        nc.k();
    }

    @Override
    public void onRegistrationComplete() {
        // Finished registration moves on through the toEnterUserName action with no arguments.
        nc.navigate(R.id.toEnterUserName, new Bundle());
    }

    @Override
    public void onScreenReady() {
    }

    @Override
    public View o3(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.o3(inflater, container, savedInstanceState);
        nc = Navigation.findNavController(L3(), R.id.appFullscreenNavHostFragment);
        return view;
    }

    @Override
    public void q3() {
        super.q3();
    }
}
