package com.norvero.abstracta.ui.fragments.openImage.featured;

import app.openimage.featured.FeaturedPresenterBinder;

/**
 * The name Moxy looks up for FeaturedFragment (its presenter binder); the hand-kept FeaturedPresenterBinder does the work.
 */
public class FeaturedFragment$$PresentersBinder extends FeaturedPresenterBinder {
}
