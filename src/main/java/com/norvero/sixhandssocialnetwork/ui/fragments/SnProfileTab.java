/*
 * Loading screen of the profile tab: it shows a spinner, watches the shared user profile data and,
 * once the outcome is known, moves the profile host to the profile, username entry or login
 * screen. Network errors instead show a no-connection notice and keep watching, so a later load
 * can still move on. The observer is removed once it navigates and again when the view is
 * destroyed.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import app.resources.App2;
import app.social.core.R;
import app.resources.Resource;
import app.social.core.base.enterusername.EnterUserNameDirections;
import app.social.core.databinding.FragmentSnLoadingBinding;
import app.social.core.di.AppComponent;
import app.data.UserProfile;
import app.ui.util.ViewUtils.Helpers;

import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase.Mode;

public final class SnProfileTab extends Fragment {
    public final AppData appData = ((AppComponent) App2.getAppComponent()).appData();
    public FragmentSnLoadingBinding binding;
    public NavController nc;
    public Observer<Resource<UserProfile>> activeUserObserver;

    /**
     * Navigates the profile host, then hides the spinner; it needs binding and nc, so it works
     * only after onCreateView has set them.
     */
    public static final void navigateTo(SnProfileTab self, NavDirections navDirections) {
        self.nc.navigate(navDirections);
        self.binding.progress.setVisibility(View.GONE);
    }


    /**
     * Retrying here only shows the spinner again.
     */
    public static final void retry(SnProfileTab instance) {
        instance.showProgress();
    }

    public final void showProgress() {
        binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater _inflater, ViewGroup _parent,
            Bundle _savedInstanceState) {
        binding = FragmentSnLoadingBinding.inflate(_inflater);

        Helpers.tintIndeterminateProgress(binding.progress, Color.WHITE);

        // The profile host's controller, used for every navigation from this screen.
        nc = Navigation.findNavController(requireActivity(), R.id.profileNavHostFragment);

        showProgress();
        activeUserObserver = new Observer<Resource<UserProfile>>() {
            @Override
            public void onChanged(Resource<UserProfile> _activeUserProfile) {
                switch (_activeUserProfile.status) {
                    case SUCCESS: {
                        // Removed before navigating so a later profile update does not navigate a
                        // second time.
                        appData.userLiveData.removeObserver(activeUserObserver);
                        NavDirections navDirections =
                                _activeUserProfile.data != null ? new ActionOnlyNavDirections(R.id.toProfile) :
                                        new EnterUserNameDirections(Mode.ENTER);
                        navigateTo(SnProfileTab.this, navDirections);
                        return;
                    }
                    case ERROR: {
                        if (_activeUserProfile.error != null) {
                            _activeUserProfile.error.printStackTrace();
                        }
                        // The error is required: a null error throws here, after nothing has been
                        // printed.
                        if (_activeUserProfile.error == null) {
                            throw new NullPointerException();
                        }
                        boolean networkError =
                                Helpers.isNetworkError(_activeUserProfile.error);
                        // On a network error the observer stays registered, so a following LOADING
                        // hides the notice and a SUCCESS still navigates.
                        if (networkError) {
                            binding.noInternetConnection.setVisibility(View.VISIBLE);
                            return;
                        }
                        // Any other error sends the user to the login screen.
                        appData.userLiveData.removeObserver(activeUserObserver);
                        navigateTo(SnProfileTab.this, new ActionOnlyNavDirections(R.id.toLogin));
                        return;
                    }
                    case LOADING: {
                        // Loading shows the spinner again and hides any earlier no-connection
                        // notice.
                        retry(SnProfileTab.this);
                        binding.noInternetConnection.setVisibility(View.GONE);
                        return;
                    }
                }
            }
        };
        // Bound to the view's lifecycle, so observing stops with the view even if it never
        // navigated.
        appData
                .userLiveData
                .observe(getViewLifecycleOwner(), activeUserObserver);

        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        appData
                .userLiveData
                .removeObserver(activeUserObserver);
    }

    public SnProfileTab() {
        ((AppComponent) App2.getAppComponent()).userRepository();
        ((AppComponent) App2.getAppComponent()).profileViewModelProvider.get();
        ((AppComponent) App2.getAppComponent()).appData();
    }
}
