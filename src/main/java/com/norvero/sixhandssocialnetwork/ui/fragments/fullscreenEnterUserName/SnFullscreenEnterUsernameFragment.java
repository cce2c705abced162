/*
 * Hosts the username step inside the fullscreen navigation graph and decides where to return once
 * a username is created. onCreateView looks up the fullscreen NavController, stores it in nc and
 * records an analytics screen view. onUsernameCreated and navigateBack then drive navigation
 * through nc. After a username is created, the fragment checks the back stack for five
 * destinations in a fixed order with tryNavigate and pops back to the first one present. When none
 * of them is present, it pops back to R_Ids.empty instead.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.fullscreenEnterUserName;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.resources.App2;
import app.resources.R_Ids;
import app.billing.network.AnalyticsTracker;
import app.social.core.di.AppComponent;

import com.norvero.sixhandssocialnetwork.enums.AnalyticsScreen;
import com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase.SnEnterUsernameFragmentBase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fullscreen host for the username step. All navigation goes through nc, which is set only in onCreateView,
 * so any handler that runs before onCreateView ends in throw null (a NullPointerException).
 */
public final class SnFullscreenEnterUsernameFragment extends SnEnterUsernameFragmentBase {

    /**
     * Resolved from the application component when the fragment is constructed, so that component
     * must already exist before this fragment is created.
     */
    public final AnalyticsTracker analytics = ((AppComponent) App2.getAppComponent()).analyticsTracker();
    public NavController nc;

    // True when the destination can be found in the navigation back stack
    public final boolean tryNavigate(int actionId) {
        // Every exception is swallowed here, including the UninitializedPropertyAccessException
        // raised for an unset nc. With nc unset this method therefore returns false rather than
        // throwing.
        try {
            NavController navController = nc;
            if (navController != null) {
                // The returned entry is discarded. The call is used only as a presence test,
                // because getBackStackEntry throws IllegalArgumentException when the destination
                // is not on the back stack.
                navController.getBackStackEntry(actionId);
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException("nc");
        } catch (Exception e) {
            return false;
        }
        throw null;
    }

    @Override
    public void onUsernameCreated() {
        // The checks run in this order: settings, shop, profile feed, guest profile, app feed. If
        // both shop and app feed are on the stack, the shop check runs first, so the user lands on
        // shop. Passing false keeps the matched destination and removes only the entries above it.
        if (tryNavigate(R_Ids.snSettingsFragment)) {
            NavController navController = nc;
            if (navController != null) {
                navController.popBackStack(R_Ids.snSettingsFragment, false);
                return;
            } else {
                // Kotlin's helper throws UninitializedPropertyAccessException naming nc, so the
                // throw null after it is not reached.
                Intrinsics.throwUninitializedPropertyAccessException("nc");
                throw null;
            }
        }
        if (tryNavigate(R_Ids.snShopFragment)) {
            NavController navController2 = nc;
            if (navController2 != null) {
                navController2.popBackStack(R_Ids.snShopFragment, false);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("nc");
                throw null;
            }
        }
        if (tryNavigate(R_Ids.profileFeed)) {
            NavController navController3 = nc;
            if (navController3 != null) {
                navController3.popBackStack(R_Ids.profileFeed, false);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("nc");
                throw null;
            }
        }
        if (tryNavigate(R_Ids.guestProfileFragment)) {
            NavController navController4 = nc;
            if (navController4 != null) {
                navController4.popBackStack(R_Ids.guestProfileFragment, false);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("nc");
                throw null;
            }
        }
        if (tryNavigate(R_Ids.appFeedFragment)) {
            NavController navController5 = nc;
            if (navController5 != null) {
                navController5.popBackStack(R_Ids.appFeedFragment, false);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("nc");
                throw null;
            }
        }
        // Reached when no listed destination is on the stack. This includes an unset nc, since
        // tryNavigate then returns false for all five checks, and it is this else branch that
        // finally throws. The boolean that popBackStack returns is not checked.
        NavController navController6 = nc;
        if (navController6 != null) {
            navController6.popBackStack(R_Ids.empty, false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("nc");
            throw null;
        }
    }

    /**
     * Left empty, so a failed creation triggers no navigation from this fragment.
     */
    @Override
    public void onUsernameCreateFailed() {
    }

    @Override
    public void navigateBack() {
        NavController navController = nc;
        if (navController != null) {
            // Like every other handler here, this needs onCreateView to have run first so that nc
            // is set.
            navController.navigateUp();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("nc");
            throw null;
        }
    }

    @Override
    public void onFragmentStopped() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.throwJavaNpe("inflater");
            throw null;
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Navigation.findNavController throws IllegalStateException when no NavController is
        // attached to that view id. The host activity must therefore contain the fullscreen nav
        // host before this view is created.
        NavController findNavController = Navigation.findNavController(this.requireActivity(), R_Ids.fullscreenNavHostFragment);
        Intrinsics.checkNotNullExpressionValue(findNavController, "Navigation.findNavContro…ullscreenNavHostFragment)");
        nc = findNavController;

        // Recorded on every view creation, so a view recreated when the fragment returns from the
        // back stack logs the screen again.
        analytics.trackScreen(AnalyticsScreen.ENTER_USER_NAME);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Only delegates to the parent; nc keeps its reference after the view is gone.
        super.onDestroyView();
    }
}
