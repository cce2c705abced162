/*
 * Adapts the shared username entry screen to this app's navigation. A created username and a back
 * request both pop one step up the navHostFragment graph, and a failed creation throws
 * UnsupportedOperationException.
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
import com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase.SnEnterUsernameFragmentBase;

public final class EnterUserNameFragment extends SnEnterUsernameFragmentBase {
    public NavController navController;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onUsernameCreated() {
        navController.navigateUp();
    }

    @Override
    public void navigateBack() {
        navController.navigateUp();
    }

    @Override
    public void onUsernameCreateFailed() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onFragmentStopped() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class builds the view first. navController is set only after that, so the
        // navigation callbacks assume onCreateView has already returned.
        View res = super.onCreateView(inflater, container, savedInstanceState);
        navController = Navigation.findNavController(requireActivity(), R.id.navHostFragment);
        return res;
    }
}
