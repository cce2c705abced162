package core.app.main.ui.splash;

import android.animation.ValueAnimator;

import com.norvero.abstracta.ui.fragments.SplashFragment;

/**
 * Fades the splash's start title with the animated value (1 to 0) and moves it up by the part of
 * maxScroll that has passed.
 */
public final class TitleUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final SplashFragment fragment;
    public final int maxScroll;

    public TitleUpdateListener(SplashFragment fragment, int maxScroll) {
        this.fragment = fragment;
        this.maxScroll = maxScroll;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        fragment.binding.startTitle.setAlpha(value);
        fragment.binding.startTitle.setTranslationY(-maxScroll * (1f - value));
    }
}
