package com.norvero.core.ui.masksBottomPanel;

import app.masks.eraser.MasksBottomPresenterProvider;

/**
 * The name Moxy looks up for MasksBottomFragment (its presenter binder); the hand-kept MasksBottomPresenterProvider does the work.
 */
public class MasksBottomFragment$$PresentersBinder extends MasksBottomPresenterProvider {
}
