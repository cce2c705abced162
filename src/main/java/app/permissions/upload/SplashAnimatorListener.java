/*
 * Navigates away from the splash screen when its animation ends: while the repository's
 * showOnboarding flag is set it goes to onboarding, otherwise to the social network screen.
 */
package app.permissions.upload;

import android.animation.Animator;
import android.os.Bundle;

import androidx.navigation.NavController;

import com.norvero.abstracta.R;
import com.norvero.abstracta.ui.fragments.SplashFragment;

public final class SplashAnimatorListener implements Animator.AnimatorListener {
    public final SplashFragment fragment;

    public SplashAnimatorListener(SplashFragment splashFragment) {
        this.fragment = splashFragment;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (this.fragment.repository.getFlag("showOnboarding")) {
            // Clearing the flag before navigating means onboarding is shown only once.
            this.fragment.repository.setFlag("showOnboarding", false);
            NavController navController = this.fragment.nc;
            // nc is a late-initialized property, so if it is still null the end of the animation
            // throws instead of navigating.
            if (navController != null) {
                navController.navigate(R.id.toOnboarding, new Bundle());
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("nc");
                throw null;
            }
        } else {
            NavController navController2 = this.fragment.nc;
            if (navController2 != null) {
                navController2.navigate(R.id.toSocialNetwork, new Bundle());
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("nc");
                throw null;
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }
}
