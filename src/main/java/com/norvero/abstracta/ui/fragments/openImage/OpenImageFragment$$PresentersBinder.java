package com.norvero.abstracta.ui.fragments.openImage;

import app.ui.openimage.OpenImagePresenterBinder;

/**
 * The name Moxy looks up for OpenImageFragment (its presenter binder); the hand-kept OpenImagePresenterBinder does the work.
 */
public class OpenImageFragment$$PresentersBinder extends OpenImagePresenterBinder {
}
