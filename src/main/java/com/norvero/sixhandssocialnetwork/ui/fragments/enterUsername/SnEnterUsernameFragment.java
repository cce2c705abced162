/*
 * Concrete username screen that routes the base fragment's outcomes through two navigation graphs,
 * one hosted in the profile tab and one full-screen. After the base builds the view and sets the
 * mode, onCreateView looks up both NavControllers from the activity and records an analytics
 * screen for that mode. ENTER leaves through the profile tab's controller, while other modes leave
 * through the full-screen controller. Both controllers stay null until onCreateView, so the event
 * handlers and navigateBack must not run before it.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.enterUsername;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import app.resources.App2;
import app.resources.R_Ids;
import app.billing.network.AnalyticsTracker;
import app.social.core.di.AppComponent;

import com.norvero.sixhandssocialnetwork.enums.AnalyticsScreen;
import com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase.Mode;
import com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase.SnEnterUsernameFragmentBase;

import kotlin.jvm.internal.Intrinsics;

public final class SnEnterUsernameFragment extends SnEnterUsernameFragmentBase {
    /**
     * Used by onUsernameCreateFailed, and by navigateBack for any mode other than ENTER.
     */
    public NavController fullScreenNavController;
    public NavController profileTabNavController;
    /**
     * Fetched once per fragment instance at construction; the cast requires the application
     * component to be an AppComponent.
     */
    public final AnalyticsTracker analytics =
            ((AppComponent) App2.getAppComponent()).analyticsTracker();

    /**
     * Overrides the base hook with nothing, so destroying the view does no extra work here.
     */
    @Override
    public void onFragmentStopped() {
    }

    @Override
    public void onUsernameCreated() {
        // Moves the profile tab to the toProfile destination with an empty argument bundle; the
        // full-screen stack is left as it is.
        NavController navController = this.profileTabNavController;
        if (navController != null) {
            navController.navigate(R_Ids.toProfile, new Bundle());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("profileTabNC");
            throw null;
        }
    }

    @Override
    public void onUsernameCreateFailed() {
        // Pops the full-screen stack first, then checks what the profile tab is showing.
        NavController navController = this.fullScreenNavController;
        if (navController != null) {
            navController.navigateUp();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fullScreenNC");
            throw null;
        }
        NavController profileController = this.profileTabNavController;
        if (profileController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileTabNC");
            throw null;
        }
        // Refresh the profile screen if it is the one currently shown in the profile tab
        NavDestination destination = profileController.getCurrentDestination();
        if (destination != null && destination.getId() == R_Ids.snProfileFragment) {
            NavController profileController2 = this.profileTabNavController;
            if (profileController2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("profileTabNC");
                throw null;
            }
            profileController2.navigate(new ActionOnlyNavDirections(R_Ids.refresh));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view;
        if (layoutInflater != null) {
            // The base must run first: it sets mode, which the analytics branch below reads, and
            // its failures propagate before any lookup here.
            view = super.onCreateView(layoutInflater, viewGroup, bundle);
            // Both lookups need the host views to exist in the activity's layout, or
            // Navigation.findNavController throws.
            NavController profileController = Navigation.findNavController(requireActivity(), R_Ids.profileNavHostFragment);
            Intrinsics.checkNotNullExpressionValue(profileController, "Navigation.findNavContro\u2026d.profileNavHostFragment)");
            this.profileTabNavController = profileController;
            NavController fullScreenController =
                    Navigation.findNavController(requireActivity(), R_Ids.fullscreenNavHostFragment);
            Intrinsics.checkNotNullExpressionValue(fullScreenController, "Navigation.findNavContro\u2026ullscreenNavHostFragment)");
            this.fullScreenNavController = fullScreenController;
            Mode mode = this.mode;
            if (mode != null) {
                // ENTER records ENTER_USER_NAME; EDIT or any other mode records EDIT_USER_NAME,
                // once per view creation.
                if (mode == Mode.ENTER) {
                    analytics.trackScreen(AnalyticsScreen.ENTER_USER_NAME);
                } else {
                    analytics.trackScreen(AnalyticsScreen.EDIT_USER_NAME);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mode");
                throw null;
            }
        } else {
            Intrinsics.throwJavaNpe("inflater");
            throw null;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void navigateBack() {
        // Example: ENTER navigates up in the profile tab; EDIT navigates up in the full-screen
        // stack.
        Mode mode = this.mode;
        if (mode != null) {
            if (mode == Mode.ENTER) {
                NavController navController = profileTabNavController;
                if (navController != null) {
                    navController.navigateUp();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("profileTabNC");
                    throw null;
                }
            }
            NavController navController2 = fullScreenNavController;
            if (navController2 != null) {
                navController2.navigateUp();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("fullScreenNC");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("mode");
        throw null;
    }
}
