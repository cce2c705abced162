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
     * Setting up content immediately leaves the shop, through the same nc.k() call
     * SettingsFragment uses for navigateBack.
     */
    @Override
    public void onSetupContent() {
        nc.k();
    }

    @Override
    public void onStopHook() {
    }

    @Override
    public void q3() {
        super.q3();
    }

    @Override
    public View o3(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.o3(inflater, container, savedInstanceState);
        // Until this runs nc is null, so onSetupContent must not be reached earlier.
        nc = Navigation.findNavController(L3(), R.id.appFullscreenNavHostFragment);
        return view;
    }
}
