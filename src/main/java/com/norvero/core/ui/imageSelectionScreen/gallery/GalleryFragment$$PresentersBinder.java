package com.norvero.core.ui.imageSelectionScreen.gallery;

import app.ui.gallery.GalleryPresenterProvider;

/**
 * The name Moxy looks up for GalleryFragment's presenters; the hand-kept GalleryPresenterProvider does the work.
 */
public class GalleryFragment$$PresentersBinder extends GalleryPresenterProvider {
}
