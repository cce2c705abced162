package com.norvero.abstracta.ui.fragments.pause;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.messages.base.Message;
import app.messages.base.MessageDispatcher;
import com.app.main.databinding.FragmentPauseBinding;
import c.a.b.x0.f.pause.PausePresenter;
import c.a.b.x0.f.pause.PauseView;
import com.arellomobile.mvp.MvpAppCompatFragment;

public class PauseFragment extends MvpAppCompatFragment implements PauseView {
    public PausePresenter presenter;

    public FragmentPauseBinding binding;

    @Override
    public View o3(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPauseBinding.inflate(inflater);
        binding.menu.setPresenter(presenter);
        return binding.d;
    }

    @Override
    public void onMessage(Message message) {
        // Every message goes through MessageDispatcher with this fragment as the target.
        MessageDispatcher.dispatch(this, message);
    }

    @Override
    public void setGoProVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        // The root view of goProButton is hidden, not only the button, and GONE also frees its
        // space.
        binding.menu.goProButton.getRootView().setVisibility(visibility);
    }
}
