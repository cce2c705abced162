/*
 * Hosts the onboarding pager and replaces Back with a jump to the social network destination,
 * using the controller of the activity's navHostFragment.
 */
package com.norvero.abstracta.ui.fragments.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.ui.binding.OnboardingPagerBinding;
import app.ui.onboarding.OnboardingPagerAdapter;
import com.norvero.abstracta.R;

/**
 * Hosting fragment for onboarding pager.
 */
public final class OnboardingFragment extends Fragment {
    public OnboardingPagerBinding binding;
    public NavController navController;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = OnboardingPagerBinding.inflate(inflater);
        navController = Navigation.findNavController(requireActivity(), R.id.navHostFragment);
        binding.pager.setAdapter(new OnboardingPagerAdapter(this));

        // Tied to the view lifecycle, so the callback is removed with the view and a recreated
        // view adds just one. While it is enabled, Back never pops this screen and instead
        // navigates through toSocialNetwork with an empty bundle.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navController.navigate(R.id.toSocialNetwork, new Bundle());
            }
        });

        return binding.getRoot();
    }
}
