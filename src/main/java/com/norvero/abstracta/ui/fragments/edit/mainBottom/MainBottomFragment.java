/*
 * Hosts the bottom editing bar as a Moxy view. The injected presenter is handed to the binding,
 * and each panel tap forwards to one presenter call; the top panel and the pixel grid layer both
 * open the glitch panel, each with a different glitch set. The presenter drives the view back
 * through setMirrorVisible.
 */
package com.norvero.abstracta.ui.fragments.edit.mainBottom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.MainBottomFragmentBinding;
import app.main.bottom.MainBottomPresenter;
import app.main.bottom.MirrorView;

import com.norvero.abstracta.effects.glitch.GlitchSet;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;

public class MainBottomFragment extends MvpAppCompatFragment implements MirrorView {
    @InjectPresenter
    public MainBottomPresenter presenter;

    public MainBottomFragmentBinding binding;

    @Override
    public void setMirrorVisible(boolean b) {
        // GONE rather than INVISIBLE, so the three hidden views also give up their layout space.
        int visibility = b ? View.VISIBLE : View.GONE;
        binding.pixelGridLayer.setVisibility(visibility);
        binding.toolLabel.setVisibility(visibility);
        binding.toolIcon.setVisibility(visibility);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MainBottomFragmentBinding.inflate(inflater);
        binding.setPresenter(presenter);
        // The panel buttons: glitch effects, colours, adjustments and the mirror glitches.
        binding.topPanel.setOnClickListener(v -> presenter.openGlitchPanel(GlitchSet.ABSTRACTA));
        binding.centerPanel.setOnClickListener(v -> presenter.openColors());
        binding.bottomPanel.setOnClickListener(v -> presenter.openAdjustments());
        // A GONE view gets no touches, so this entry point only works while setMirrorVisible has
        // the layer shown.
        binding.pixelGridLayer.setOnClickListener(v -> presenter.openGlitchPanel(GlitchSet.MIRROR));
        return binding.getRoot();
    }
}
