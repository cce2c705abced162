package com.norvero.abstracta.ui.fragments.edit.adjustments.curvesCenterPanel;

import app.adjustments.curves.CurvesPresenterBinder;

/**
 * The name Moxy looks up for CurvesCenterFragment (its presenter binder); the hand-kept CurvesPresenterBinder does the work.
 */
public class CurvesCenterFragment$$PresentersBinder extends CurvesPresenterBinder {
}
