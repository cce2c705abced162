package com.norvero.core.ui.eraserBottomPanel;

import app.eraser.panel.EraserBottomPresenterFactory;

/**
 * The name Moxy looks up for EraserBottomFragment (its presenter binder); the hand-kept EraserBottomPresenterFactory does the work.
 */
public class EraserBottomFragment$$PresentersBinder extends EraserBottomPresenterFactory {
}
