package com.norvero.abstracta.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import core.app.common.CommonGraph;
import core.app.common.di.CommonComponent;
import core.app.common.settings.SettingsStore;
import app.binding.EditorPresenter;
import core.app.main.di.DaggerActivityComponent;

import com.norvero.abstracta.App;
import com.norvero.abstracta.R;
import com.norvero.sixhandssocialnetwork.ui.fragments.saveBase.SnSaveFragmentBase;

public final class SaveFragment extends SnSaveFragmentBase {

    public final String uuid = "00000000-0000-0000-0000-000000000000";
    public final EditorPresenter mainHandler;
    public final SettingsStore settingsStore;
    public NavController nc;
    public boolean enabled = true;
    public boolean showShop = false;

    /**
     * Needs App.activityComponent, which AppFragment sets, and CommonGraph.component to be set
     * before construction; otherwise the cast yields null and the call on it throws.
     */
    public SaveFragment() {
        mainHandler = ((DaggerActivityComponent) App.activityComponent).mainHandler();
        settingsStore = ((CommonComponent) CommonGraph.component).settingsStore();
    }

    @Override
    public View o3(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.o3(inflater, container, savedInstanceState);
        nc = Navigation.findNavController(L3(), R.id.appFullscreenNavHostFragment);
        // Defaults are gallery on and feed off; the flags are applied only here, so later changes
        // take effect on the next view build.
        setSaveToGallery(enabled);
        setSaveToMyFeed(showShop);
        return view;
    }

    @Override
    public void q3() {
        super.q3();
    }
}
