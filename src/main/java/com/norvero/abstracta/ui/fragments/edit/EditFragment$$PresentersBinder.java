package com.norvero.abstracta.ui.fragments.edit;

import app.edit.mvp.EditPresenterBinder;

/**
 * The name Moxy looks up for EditFragment (its presenter binder); the hand-kept EditPresenterBinder does the work.
 */
public class EditFragment$$PresentersBinder extends EditPresenterBinder {
}
