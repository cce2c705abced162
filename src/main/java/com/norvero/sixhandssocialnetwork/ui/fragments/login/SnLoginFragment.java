/*
 * Login step for the profile navigation graph. It reuses the base login screen, stores the profile
 * NavController in nc, and sends the user to the profile in two cases: when a loaded user appears
 * in the shared user LiveData, or when registration is reported as required. A completed
 * registration leads to the username step in ENTER mode.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.login;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;

import app.resources.App2;
import app.resources.R_Ids;
import app.resources.Resource;
import app.social.core.di.AppComponent;

import com.norvero.sixhandssocialnetwork.enums.Status;
import com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase.Mode;
import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentBase;

import java.io.Serializable;

import androidx.navigation.Navigation;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SnLoginFragment extends SnLoginFragmentBase {
    public NavController nc;

    @Override
    public void onRegistrationRequired() {
        NavController navController = nc;
        if (navController != null) {
            navController.navigate(R_Ids.toProfile, new Bundle());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("nc");
            throw null;
        }
    }

    @Override
    public void onRegistrationComplete() {
        NavController navController = nc;
        if (navController != null) {
            Mode mode = Mode.ENTER;
            Bundle bundle = new Bundle();
            // The Parcelable check comes first and Serializable second, both under the key "mode".
            // If Mode matched neither, the bundle would be sent without a mode.
            if (Parcelable.class.isAssignableFrom(Mode.class)) {
                bundle.putParcelable("mode", (Parcelable) (Object) mode);
            } else if (Serializable.class.isAssignableFrom(Mode.class)) {
                bundle.putSerializable("mode", mode);
            }
            navController.navigate(R_Ids.toEnterUsername, bundle);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("nc");
            throw null;
        }
    }

    /**
     * Left empty; SnLoginFragmentBase calls it from onDestroyView.
     */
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
        // Uses the profile nav host, not the fullscreen one, so the host activity must contain
        // profileNavHostFragment.
        NavController findNavController = Navigation.findNavController(this.requireActivity(), R_Ids.profileNavHostFragment);
        Intrinsics.checkNotNullExpressionValue(findNavController, "Navigation.findNavContro…d.profileNavHostFragment)");
        nc = findNavController;

        ((AppComponent) App2.getAppComponent()).appData().userLiveData.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Resource resource = (Resource) value;
                // Only a SUCCESS carrying non-null data triggers navigation; loading, error and
                // empty successes are ignored. LiveData hands its current value to a newly active
                // observer, so a user loaded before the view exists sends the fragment straight to
                // the profile.
                if (resource.status == Status.SUCCESS && resource.data != null) {
                    // Reuses the registration-required handler, so both paths end in the same
                    // toProfile navigation.
                    SnLoginFragment.this.onRegistrationRequired();
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
