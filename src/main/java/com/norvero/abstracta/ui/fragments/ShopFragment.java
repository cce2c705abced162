/*
 * Shop screen in the fullscreen graph; the base class drives it through hooks, and only
 * onSetupContent acts, by navigating up.
 */
package com.norvero.abstracta.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.norvero.abstracta.R;
import com.norvero.sixhandssocialnetwork.ui.fragments.shopBase.SnShopFragmentBase;

public final class ShopFragment extends SnShopFragmentBase {

    public NavController nc;

    @Override
    public void onPurchaseRefresh() {
    }

    /**
     * Setting up content immediately leaves the shop, through the same navigateUp() call
     * SettingsFragment uses for navigateBack.
     */
    @Override
    public void onSetupContent() {
        nc.navigateUp();
    }

    @Override
    public void onStopHook() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // onSetupContent dereferences nc, so it throws a NullPointerException if called before
        // this assignment.
        nc = Navigation.findNavController(requireActivity(), R.id.appFullscreenNavHostFragment);
        return view;
    }
}
