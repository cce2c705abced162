package com.norvero.core.ui.imageSelectionScreen;

import app.imageselection.screen.ImageSelectionPresenterFactory;

/**
 * The name Moxy looks up for MainScreenFragment (its presenter binder); the hand-kept ImageSelectionPresenterFactory does the work.
 */
public class MainScreenFragment$$PresentersBinder extends ImageSelectionPresenterFactory {
}
