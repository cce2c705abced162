package com.norvero.abstracta.ui.fragments.edit.mainBottom;

import app.main.bottom.MainBottomPresenterBinder;

/**
 * The name Moxy looks up for MainBottomFragment (its presenter binder); the hand-kept MainBottomPresenterBinder does the work.
 */
public class MainBottomFragment$$PresentersBinder extends MainBottomPresenterBinder {
}
