package com.norvero.abstracta.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.binding.BitmapSaveTask;
import app.billing.network.SettingsStore;
import app.binding.EditorPresenter;
import app.permissions.upload.SaveUploadObserver;
import core.app.main.di.DaggerActivityComponent;

import com.norvero.abstracta.App;
import com.norvero.abstracta.R;
import com.norvero.sixhandssocialnetwork.ui.fragments.saveBase.SnSaveFragmentBase;

public final class SaveFragment extends SnSaveFragmentBase {

    public final String appId = "00000000-0000-0000-0000-000000000000";
    public final EditorPresenter mainHandler;
    public final SettingsStore settingsStore;
    public NavController nc;
    public boolean enabled = true;
    public boolean showShop = false;

    /**
     * Needs App.appRoot, which AppFragment sets, to be set before construction; otherwise the
     * cast yields null and the call on it throws.
     */
    public SaveFragment() {
        mainHandler = ((DaggerActivityComponent) App.appRoot).editorPresenter();
        settingsStore = new SettingsStore();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        nc = Navigation.findNavController(requireActivity(), R.id.appFullscreenNavHostFragment);
        // Defaults are gallery on and feed off; the flags are applied only here, so later changes
        // take effect on the next view build.
        setSaveToGallery(enabled);
        setSaveToMyFeed(showShop);
        binding.backBtn.setOnClickListener(v -> nc.navigateUp());
        binding.saveBtn.setOnClickListener(v -> save());
        return view;
    }

    /**
     * Writes the image to the gallery (or, with that switch off, to a temp file) on the GL thread;
     * SaveUploadObserver then uploads it to the feed when that switch is on.
     */
    public void save() {
        enabled = binding.saveToGallerySwitch.isChecked();
        showShop = binding.saveToMyFeedSwitch.isChecked();
        showSaveProgress(R.string.saving, false);
        MutableLiveData result = new MutableLiveData();
        result.observe(getViewLifecycleOwner(), new SaveUploadObserver<>(this));
        mainHandler.runOnGlThread(new BitmapSaveTask(mainHandler.imageSaver, enabled, result));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
