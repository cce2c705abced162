package com.norvero.abstracta.ui.fragments.edit.colorsBottom;

import app.edit.colors.ColorsPresenterProvider;

/**
 * The name Moxy looks up for ColorsBottomFragment (its presenter binder); the hand-kept ColorsPresenterProvider does the work.
 */
public class ColorsBottomFragment$$PresentersBinder extends ColorsPresenterProvider {
}
