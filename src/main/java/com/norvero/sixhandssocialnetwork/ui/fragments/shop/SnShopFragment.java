/*
 * Concrete shop screen that supplies the base class's hooks through the full-screen host's
 * NavController and logs analytics screen events. When the view is created it logs the shop
 * screen, onSetupContent pops the back stack, and onPurchaseRefresh logs and opens the login
 * screen.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.resources.App2;
import app.main.social.R;
import app.billing.network.AnalyticsTracker;
import app.social.core.di.AppComponent;

import com.norvero.sixhandssocialnetwork.enums.AnalyticsScreen;
import com.norvero.sixhandssocialnetwork.ui.fragments.shopBase.SnShopFragmentBase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SnShopFragment extends SnShopFragmentBase {
    /**
     * Taken from the app-wide component when the fragment is constructed.
     */
    public final AnalyticsTracker analytics = ((AppComponent) App2.getAppComponent()).analyticsTracker();
    public NavController navController;

    @Override
    public void onSetupContent() {
        // Pops the top back-stack entry, which leaves this screen if it is on top.
        navController.popBackStack();
    }

    @Override
    public void onPurchaseRefresh() {
        // The login screen event is logged first and then navigation follows, the same order the
        // settings screen uses.
        analytics.trackScreen(AnalyticsScreen.LOGIN);
        navController.navigate(R.id.toLogin, new Bundle());
    }

    @Override
    public void onStopHook() { }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Looked up from the activity's host view, so that view must be in the activity layout or
        // the lookup throws.
        navController = Navigation.findNavController(requireActivity(), R.id.fullscreenNavHostFragment);
        analytics.trackScreen(AnalyticsScreen.SHOP);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
