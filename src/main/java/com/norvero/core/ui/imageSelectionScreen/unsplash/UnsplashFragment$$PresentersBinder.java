package com.norvero.core.ui.imageSelectionScreen.unsplash;

import app.ui.unsplash.search.UnsplashPresenterFactory;

/**
 * The name Moxy looks up for UnsplashFragment's presenters; the hand-kept UnsplashPresenterFactory does the work.
 */
public class UnsplashFragment$$PresentersBinder extends UnsplashPresenterFactory {
}
