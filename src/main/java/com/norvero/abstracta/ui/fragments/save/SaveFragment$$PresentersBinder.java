package com.norvero.abstracta.ui.fragments.save;

import app.save.crop.SavePresenterBinder;

/**
 * The name Moxy looks up for SaveFragment's presenters; the hand-kept SavePresenterBinder does the work.
 */
public class SaveFragment$$PresentersBinder extends SavePresenterBinder {
}
