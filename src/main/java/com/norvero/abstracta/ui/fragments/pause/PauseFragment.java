/*
 * Pause menu screen whose menu items are bound to the presenter. Incoming messages are routed to
 * this view through MessageDispatcher, and the Go Pro button is shown or hidden on request.
 */
package com.norvero.abstracta.ui.fragments.pause;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.messages.base.Message;
import app.messages.base.MessageDispatcher;
import app.ui.binding.PauseBinding;
import c.a.b.x0.f.pause.PausePresenter;
import c.a.b.x0.f.pause.PauseView;
import moxy.MvpAppCompatFragment;

public class PauseFragment extends MvpAppCompatFragment implements PauseView {
    public PausePresenter presenter;

    public PauseBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PauseBinding.inflate(inflater);
        // The presenter field must already be set here, or the menu items bind to null.
        binding.pauseMenuItems.setViewModel(presenter);
        return binding.getRoot();
    }

    @Override
    public void onMessage(Message message) {
        MessageDispatcher.dispatch(this, message);
    }

    @Override
    public void setGoProVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden button takes no space in the menu.
        int visibility = visible ? View.VISIBLE : View.GONE;
        binding.pauseMenuItems.goProButton.setVisibility(visibility);
    }
}
