package com.norvero.core.ui.cropScreen;

import app.ui.crop.CropPresenterProvider;

/**
 * The name Moxy looks up for CropScreenFragment's presenters; the hand-kept CropPresenterProvider does the work.
 */
public class CropScreenFragment$$PresentersBinder extends CropPresenterProvider {
}
