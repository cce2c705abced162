/*
 * Login step shown inside the fullscreen navigation graph. It reuses the shared login screen from
 * its base class and supplies the navigation for each outcome. onCreateView stores the fullscreen
 * NavController in nc and installs a back-press handler that clears pending actions before
 * leaving. When registration is required the fragment simply leaves, and when registration
 * completes it moves to the username step without arguments.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.fullscreenLogin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.resources.App2;
import app.resources.R_Ids;
import app.social.core.di.AppComponent;

import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentBase;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.internal.Intrinsics;

public final class SnFullscreenLoginFragment extends SnLoginFragmentBase {
    public NavController nc;
    /**
     * Taken from the application component at construction time. The back handler below uses it to
     * clear pendingActions.
     */
    public final AppData appData = ((AppComponent) App2.getAppComponent()).appData();

    @Override
    public void onRegistrationRequired() {
        NavController navController = nc;
        if (navController != null) {
            // Pops the top entry of the fullscreen stack instead of navigating to a registration
            // screen.
            navController.popBackStack();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("nc");
            throw null;
        }
    }

    @Override
    public void onRegistrationComplete() {
        NavController navController = nc;
        if (navController != null) {
            // The empty Bundle carries no mode, unlike SnLoginFragment, which passes Mode.ENTER
            // for the same event.
            navController.navigate(R_Ids.toEnterUsername, new Bundle());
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
        NavController findNavController = Navigation.findNavController(this.requireActivity(), R_Ids.fullscreenNavHostFragment);
        Intrinsics.checkNotNullExpressionValue(findNavController, "Navigation.findNavContro…ullscreenNavHostFragment)");
        nc = findNavController;

        ComponentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
        // Constructed enabled (true), so it takes over the system back action while its lifecycle
        // owner is active.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Pending actions are cleared before the pop, so leaving login by a back press
                // discards them.
                appData.pendingActions.clear();
                NavController navController = nc;
                if (navController != null) {
                    navController.popBackStack();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("nc");
                    throw null;
                }
            }
        };
        // Registers the callback with the activity's back-press dispatcher, for as long as the
        // view exists
        dispatcher.addCallback(this.getViewLifecycleOwner(), onBackPressedCallback);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
