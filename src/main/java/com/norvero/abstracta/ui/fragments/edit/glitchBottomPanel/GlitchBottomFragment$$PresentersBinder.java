package com.norvero.abstracta.ui.fragments.edit.glitchBottomPanel;

import app.glitch.panel.GlitchBottomPresenterBinder;

/**
 * The name Moxy looks up for GlitchBottomFragment (its presenter binder); the hand-kept GlitchBottomPresenterBinder does the work.
 */
public class GlitchBottomFragment$$PresentersBinder extends GlitchBottomPresenterBinder {
}
