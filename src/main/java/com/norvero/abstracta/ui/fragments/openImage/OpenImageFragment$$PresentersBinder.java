package com.norvero.abstracta.ui.fragments.openImage;

import app.ui.openimage.OpenImagePresenterBinder;

/**
 * The name Moxy looks up for OpenImageFragment's presenters; the hand-kept OpenImagePresenterBinder does the work.
 */
public class OpenImageFragment$$PresentersBinder extends OpenImagePresenterBinder {
}
