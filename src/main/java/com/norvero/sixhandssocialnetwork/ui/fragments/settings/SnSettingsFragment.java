/*
 * Concrete settings screen that fills the base class's abstract hooks. Shop, login and back go
 * through the full-screen host's NavController, analytics screen events are logged, and the shop
 * row is hidden. Because it returns an empty version, the base shows a blank version label.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.settings;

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
import com.norvero.sixhandssocialnetwork.ui.fragments.settingsBase.SnSettingFragmentBase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SnSettingsFragment extends SnSettingFragmentBase {
    /**
     * Taken from the app-wide component when the fragment is constructed, before any view exists.
     */
    public final AnalyticsTracker analytics = ((AppComponent) App2.getAppComponent()).analyticsTracker();
    public NavController navController;

    @Override
    public void onViewCleared() { }

    @Override
    public void navigateToShop() {
        navController.navigate(R.id.toShop, new Bundle());
    }

    @Override
    public void navigateToLogin() {
        // The login screen event is logged before navigating, so it fires even if navigation then
        // fails.
        analytics.trackScreen(AnalyticsScreen.LOGIN);
        navController.navigate(R.id.toLogin, new Bundle());
    }

    @Override
    public void navigateBack() {
        navController.navigateUp();
    }

    @Override
    public String getVersion() {
        // An empty string makes the base set the version label to "" rather than "v", and the
        // support mail gets an empty version.
        return "";
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The lookup runs after super.onCreateView, which only sets click listeners, and those
        // listeners cannot fire before the view is returned. This means `navController` is set
        // before any navigate method runs.
        navController = Navigation.findNavController(requireActivity(), R.id.fullscreenNavHostFragment);
        analytics.trackScreen(AnalyticsScreen.SETTINGS);

        // the shop entry is hidden on this screen
        getBinding().shopBtnTitle.setVisibility(View.GONE);
        getBinding().shopBtn.d.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
