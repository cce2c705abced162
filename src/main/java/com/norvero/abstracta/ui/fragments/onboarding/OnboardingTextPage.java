/*
 * Inflates a fixed onboarding page that shows only its layout, with no arguments or presenter.
 */
package com.norvero.abstracta.ui.fragments.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.binding.OnboardingTextPageBinding;

/**
 * Onboarding page with text.
 */
public final class OnboardingTextPage extends Fragment {
    public OnboardingTextPageBinding binding;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the fragment manager attaches the view rather than this
        // call.
        binding = OnboardingTextPageBinding.inflate(inflater);
        return binding.getRoot();
    }
}
