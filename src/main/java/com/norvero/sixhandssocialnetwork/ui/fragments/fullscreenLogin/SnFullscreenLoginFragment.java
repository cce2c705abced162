package com.norvero.sixhandssocialnetwork.ui.fragments.fullscreenLogin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.navigation.NavController;

import app.social.core.App;
import app.resources.R_Ids;
import app.social.core.di.AppComponent;

import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentBase;

import r.a.OnBackPressedCallback;

import w.g.b.Intrinsics;

public final class SnFullscreenLoginFragment extends SnLoginFragmentBase {
    public NavController nc;
    public final AppData appData = ((AppComponent) App.component()).appData();

    /**
     * A required registration leads to nc.j(), the same call the back callback makes, not to a
     * profile destination.
     */
    @Override
    public void onRegistrationRequired() {
        NavController navController = nc;
        if (navController != null) {
            navController.j();
        } else {
            Intrinsics.f("nc");
            throw null;
        }
    }

    @Override
    public void onRegistrationComplete() {
        NavController navController = nc;
        if (navController != null) {
            // The Bundle is empty, so no "mode" entry reaches the username step. SnLoginFragment
            // passes Mode.ENTER here.
            navController.f(R_Ids.toEnterUsername, new Bundle());
        } else {
            Intrinsics.f("nc");
            throw null;
        }
    }

    @Override
    public void onFragmentStopped() {
    }

    @Override
    public View o3(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.e("inflater");
            throw null;
        }
        View view = super.o3(inflater, container, savedInstanceState);
        NavController findNavController = q.a.a.a.a.B(this.L3(), R_Ids.fullscreenNavHostFragment);
        Intrinsics.b(findNavController, "Navigation.findNavContro…ullscreenNavHostFragment)");
        nc = findNavController;

        ComponentActivity activity = this.L3();
        Intrinsics.b(activity, "requireActivity()");
        OnBackPressedDispatcher dispatcher = activity.j_2;
        // Created with true. A back press clears appData.pendingActions before nc.j(), so queued
        // actions are dropped when the user backs out of login.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void a() {
                appData.pendingActions.clear();
                NavController navController = nc;
                if (navController != null) {
                    navController.j();
                } else {
                    Intrinsics.f("nc");
                    throw null;
                }
            }
        };
        // Registers the callback with the activity's back-press dispatcher
        dispatcher.b.add(onBackPressedCallback);
        OnBackPressedDispatcher.a cancellable = dispatcher.new a(onBackPressedCallback);
        onBackPressedCallback.b.add(cancellable);

        return view;
    }

    @Override
    public void q3() {
        super.q3();
    }
}
