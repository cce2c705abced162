package com.norvero.abstracta.ui.fragments.edit.adjustments.slidersCenterPanel;

import app.edit.sliders.SlidersPresenterProvider;

/**
 * The name Moxy looks up for SlidersCenterFragment (its presenter binder); the hand-kept SlidersPresenterProvider does the work.
 */
public class SlidersCenterFragment$$PresentersBinder extends SlidersPresenterProvider {
}
