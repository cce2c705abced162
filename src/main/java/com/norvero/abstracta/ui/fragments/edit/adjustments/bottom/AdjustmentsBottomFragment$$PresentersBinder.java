package com.norvero.abstracta.ui.fragments.edit.adjustments.bottom;

import app.adjustments.list.AdjustmentsBottomPresenterBinder;

/**
 * The name Moxy looks up for AdjustmentsBottomFragment (its presenter binder); the hand-kept AdjustmentsBottomPresenterBinder does the work.
 */
public class AdjustmentsBottomFragment$$PresentersBinder extends AdjustmentsBottomPresenterBinder {
}
