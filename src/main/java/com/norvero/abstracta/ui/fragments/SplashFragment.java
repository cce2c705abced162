/*
 * Runs the splash animation: one animator runs from 1 to 0 and feeds a TitleUpdateListener, and
 * another fades the end logo in. Both start together in one AnimatorSet, whose events go to a
 * SplashAnimatorListener that holds this fragment. Navigation goes through the main nav host
 * rather than the fullscreen one.
 */
package com.norvero.abstracta.ui.fragments;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.binding.AppSettings;
import app.ui.binding.SplashBinding;
import app.permissions.upload.AlphaUpdateListener;
import app.permissions.upload.SplashAnimatorListener;
import core.app.main.ui.splash.TitleUpdateListener;

import com.norvero.abstracta.App;
import com.norvero.abstracta.R;

public final class SplashFragment extends Fragment {

    public final long fadeOutDuration = 750;
    public final long fadeInDuration = 1000;
    public final long fadeInDelay = 150;
    public NavController nc;
    public AnimatorSet _startAnimation;
    public SplashBinding binding;
    public final AppSettings repository;

    public SplashFragment() {
        // Reads App.appComponent at construction, so that component must exist before the fragment
        // is created.
        repository = App.appComponent.appSettings();
    }

    // Runs once the view exists: the animators below read the binding that onCreateView makes.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        _startAnimation = new AnimatorSet();
        final ValueAnimator va = ValueAnimator.ofFloat(1f, 0f)
                .setDuration(fadeOutDuration);
        // The start title's top margin sets the distance passed to the title listener.
        final int maxScroll = getResources().getDimensionPixelSize(R.dimen.startTitleTopMargin);
        va.addUpdateListener(new TitleUpdateListener(this, maxScroll));

        // init endlogo animation
        final ImageView endLogo = binding.endTitle;
        final ValueAnimator va2 = ValueAnimator.ofFloat(0f, 1f)
                .setDuration(fadeInDuration);
        // The fade-in starts 150 ms in and ends at 1150 ms, so the set lasts 1150 ms while the
        // fade-out ends at 750 ms.
        va2.setStartDelay(fadeInDelay);
        va2.addUpdateListener(new AlphaUpdateListener(endLogo));

        _startAnimation.play(va).with(va2);
        _startAnimation.addListener(new SplashAnimatorListener(this));
        _startAnimation.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SplashBinding.inflate(inflater);
        nc = Navigation.findNavController(requireActivity(), R.id.navHostFragment);
        // These alphas match each animator's first value, so nothing jumps when the set starts.
        binding.startTitle.setAlpha(1.0f);
        binding.endTitle.setAlpha(0.0f);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
