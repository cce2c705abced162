/*
 * Settings screen in the fullscreen graph: the base class asks to go to the shop, to login or
 * back, and this fragment maps each request to an action or an up step on one NavController.
 */
package com.norvero.abstracta.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.norvero.abstracta.R;
import com.norvero.sixhandssocialnetwork.ui.fragments.settingsBase.SnSettingFragmentBase;

public final class SettingsFragment extends SnSettingFragmentBase {

    public NavController nc;

    @Override
    public void navigateToShop() {
        nc.navigate(R.id.toShop, new Bundle());
    }

    @Override
    public void navigateToLogin() {
        nc.navigate(R.id.toLogin, new Bundle());
    }

    @Override
    public void navigateBack() {
        nc.navigateUp();
    }

    @Override
    public String getVersion() {
        // Returns a fixed string instead of reading it from the installed package.
        return "1.0.26";
    }

    @Override
    public void onViewCleared() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // nc is set here, so the navigate callbacks need the view to exist first.
        nc = Navigation.findNavController(requireActivity(), R.id.appFullscreenNavHostFragment);

        // Hides both the shop button and its title; with GONE, neither takes any space in the
        // layout.
        getBinding().shopBtn.getRoot().setVisibility(View.GONE);
        getBinding().shopBtnTitle.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
