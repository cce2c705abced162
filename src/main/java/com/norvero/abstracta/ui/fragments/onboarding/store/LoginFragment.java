/*
 * Adapts the shared login screen to this app's navigation. Only a required registration leads
 * anywhere, popping one step up the navHostFragment graph; completion and loading-finished are
 * left empty.
 */
package com.norvero.abstracta.ui.fragments.onboarding.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.norvero.abstracta.R;
import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentBase;

public final class LoginFragment extends SnLoginFragmentBase {
    public NavController navController;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRegistrationComplete() {
    }

    @Override
    public void onRegistrationRequired() {
        navController.navigateUp();
    }

    @Override
    public void onLoadingFinished() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View res = super.onCreateView(inflater, container, savedInstanceState);
        // Looked up after the base view is built; onRegistrationRequired depends on this field
        // being set.
        navController = Navigation.findNavController(requireActivity(), R.id.navHostFragment);
        return res;
    }
}
