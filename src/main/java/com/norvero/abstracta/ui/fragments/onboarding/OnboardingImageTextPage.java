/*
 * Builds one onboarding page with an image and a title, both given as int resource ids in its
 * arguments. The image is clipped to a CornerOutline.
 */
package com.norvero.abstracta.ui.fragments.onboarding;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.binding.CornerOutline;
import app.ui.binding.OnboardingImageTextPageBinding;

/**
 * Fragment with image and text.
 */
public final class OnboardingImageTextPage extends Fragment {
    public OnboardingImageTextPageBinding binding;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = OnboardingImageTextPageBinding.inflate(inflater);

        Point sz = new Point();
        Activity activity = requireActivity();
        WindowManager windowManager =  activity.getWindowManager();
        // The default display's size in pixels; the outline is built from half its width.
        windowManager.getDefaultDisplay().getSize(sz);
        binding.image.setClipToOutline(true);
        binding.image.setOutlineProvider(new CornerOutline(sz.x / 2));

        // Throws IllegalStateException when the page was created without arguments; the bundle
        // must carry int entries under "image" and "text".
        Bundle args = requireArguments();

        binding.image.setImageResource(args.getInt("image"));
        binding.title.setText(args.getInt("text"));

        return binding.getRoot();
    }
}
