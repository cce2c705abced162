package com.norvero.abstracta.ui.fragments.edit.adjustments.bottom;

import app.adjustments.list.AdjustmentsBottomViewStateBinder;

/**
 * The name Moxy looks up for AdjustmentsBottomPresenter (its view-state provider); the hand-kept AdjustmentsBottomViewStateBinder does the work.
 */
public class AdjustmentsBottomPresenter$$ViewStateProvider extends AdjustmentsBottomViewStateBinder {
}
