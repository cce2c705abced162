/*
 * Shows the start menu: onCreateView hides each menu button and the start title, fills the version
 * label, and hands the presenter and this fragment to the menu binding. The presenter later calls
 * startTitleAnimation through StartView to fade the buttons in. It routes messages back through
 * onMessage, which hands them to MessageDispatcher.
 */
package com.norvero.abstracta.ui.fragments.start;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.messages.base.Message;
import app.messages.base.MessageDispatcher;
import app.ui.binding.StartFragmentBinding2;
import app.start.StartPresenter;
import app.start.StartView;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import com.norvero.abstracta.R;

public class StartFragment extends MvpAppCompatFragment implements StartView {

    @InjectPresenter
    public StartPresenter presenter;

    public StartFragmentBinding2 binding;
    public AnimatorSet animatorSet;

    /*

    StartView

    */

    @Override
    public void onMessage(Message msg) {
        MessageDispatcher.dispatch(this, msg);
    }

    @Override
    public void startTitleAnimation() {
        long delay = 816;
        animatorSet = new AnimatorSet();
        AnimatorSet.Builder builder = null;
        // All child fades join one set via builder.with, so they start together and are staggered
        // only by their own delays. The first child starts at 916 ms, then each later child 100 ms
        // later, and each fade lasts 300 ms, so three buttons finish at 1416 ms. With no children
        // the set starts empty.
        for (int i = 0; i < binding.menuItems.buttonContainer.getChildCount(); ++i) {
            View child = binding.menuItems.buttonContainer.getChildAt(i);
            delay += 100;

            ValueAnimator animator = ValueAnimator
                    .ofFloat(0.0f, 1.0f)
                    .setDuration(300);
            animator.setStartDelay(delay);
            animator.addUpdateListener(va -> {
                child.setAlpha((Float) va.getAnimatedValue());
            });
            if (builder == null)
                builder = animatorSet.play(animator);
            else
                builder.with(animator);
        }
        animatorSet.start();
    }

    @Override
    public void setGoProVisible(boolean goProVisible) {
        // Forwards to the presenter's editor, toggling the lock marker on its back stack.
        presenter.editor.backStack.setLockVisible(goProVisible);
    }

    /*

    Fragment

    */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = StartFragmentBinding2.inflate(inflater);
        binding.menuItems.setViewModel(presenter);
        binding.menuItems.setStartFragment(this);
        binding.startTitle.setAlpha(0.0f);
        binding.endTitle.setAlpha(1.0f);
        binding.appVersion.setAlpha(1.0f);
        // Replaces the #VERSION placeholder in the string resource with a fixed literal.
        binding.appVersion.setText(getString(R.string.startVersion).replace("#VERSION", "1.0.26"));
        for (int i = 0; i < binding.menuItems.buttonContainer.getChildCount(); ++i) {
            View child = binding.menuItems.buttonContainer.getChildAt(i);
            child.setAlpha(0.0f);
        }
        return binding.getRoot();
    }
}
