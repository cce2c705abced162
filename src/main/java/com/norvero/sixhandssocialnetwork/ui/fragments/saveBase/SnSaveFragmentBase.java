/*
 * Base fragment for a save screen, which inflates the save layout, loads a preview bitmap and lets
 * callers show or hide a progress overlay that blocks the back button while it is shown.
 * onCreateView sets up `binding` and `backPressedCallback`, so every other method here may run
 * only after it has run. The view setup casts the instance to SaveFragment, so only that subclass
 * can use this base without a ClassCastException.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.saveBase;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.permissions.upload.ShowSavedImageRunnable;
import app.main.social.databinding.FragmentSnSaveBinding;
import app.ui.util.ViewUtils;

import com.norvero.abstracta.ui.fragments.SaveFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SnSaveFragmentBase extends Fragment {
    public FragmentSnSaveBinding binding;

    public OnBackPressedCallback backPressedCallback;

    public final void setSaveToMyFeed(boolean isChecked) {
        binding.saveToMyFeedSwitch.setChecked(isChecked);
    }

    public final void setSaveToGallery(boolean isChecked) {
        binding.saveToGallerySwitch.setChecked(isChecked);
    }

    /**
     * Shows the overlay with the given title. When hasValue is false the value line is GONE, so
     * text from setSaveProgressValue stays hidden until a later call passes true.
     */
    public final void showSaveProgress(@StringRes int titleResId, boolean hasValue) {
        binding.saveProgressTitle.setText(titleResId);
        binding.saveProgressValue.setVisibility(hasValue ? View.VISIBLE : View.GONE);

        binding.saveProgressLayout.setVisibility(View.VISIBLE);
        // Back is swallowed while the progress shows.
        backPressedCallback.setEnabled(true);
    }

    public final void setSaveProgressValue(@NotNull String value) {
        binding.saveProgressValue.setText(value);
    }

    /**
     * Turning the callback off hands back presses to the dispatcher's other handlers again.
     */
    public final void hideSaveProgress() {
        binding.saveProgressLayout.setVisibility(View.GONE);
        backPressedCallback.setEnabled(false);
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so its root takes no layout params from the
        // container.
        binding = FragmentSnSaveBinding.inflate(inflater);
        binding.setLifecycleOwner(this);

        ViewUtils.Helpers.tintIndeterminateProgress(binding.previewProgress, Color.WHITE);
        ViewUtils.Helpers.tintIndeterminateProgress(binding.saveProgress, Color.WHITE);

        // the preview bitmap is delivered through this live data
        SaveFragment fragment = (SaveFragment) this;
        // The runnable posted to the GL thread gets this live data and fills it with the rendered
        // bitmap. Observing it with the view lifecycle owner stops updates once the view is
        // destroyed.
        MutableLiveData preview = new MutableLiveData();
        fragment.mainHandler.runOnGlThread(new ShowSavedImageRunnable(fragment, preview));
        preview.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                // The first bitmap that arrives also hides the preview spinner for good.
                binding.previewImage.setImageBitmap((Bitmap) value);
                binding.previewProgress.setVisibility(View.GONE);
            }
        });

        // Starts disabled so back works as usual until showSaveProgress turns it on.
        backPressedCallback  = new BackPressedCallback(false);
        // Tied to the view lifecycle owner, so the dispatcher drops the callback when the view
        // goes away.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * An empty handler that consumes the back event whenever the callback is enabled.
     */
    public static final class BackPressedCallback extends OnBackPressedCallback {
        public BackPressedCallback(boolean enabled) {
            super(enabled);
        }

        @Override
        public void handleOnBackPressed() {
            // swallows the back press while enabled
        }
    }
}
