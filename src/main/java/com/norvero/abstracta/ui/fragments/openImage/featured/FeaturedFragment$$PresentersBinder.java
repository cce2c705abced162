package com.norvero.abstracta.ui.fragments.openImage.featured;

import app.openimage.featured.FeaturedPresenterBinder;

/**
 * The name Moxy looks up for FeaturedFragment's presenters; the hand-kept FeaturedPresenterBinder does the work.
 */
public class FeaturedFragment$$PresentersBinder extends FeaturedPresenterBinder {
}
