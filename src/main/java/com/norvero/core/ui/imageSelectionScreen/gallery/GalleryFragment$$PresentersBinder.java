package com.norvero.core.ui.imageSelectionScreen.gallery;

import app.ui.gallery.GalleryPresenterProvider;

/**
 * The name Moxy looks up for GalleryFragment (its presenter binder); the hand-kept GalleryPresenterProvider does the work.
 */
public class GalleryFragment$$PresentersBinder extends GalleryPresenterProvider {
}
