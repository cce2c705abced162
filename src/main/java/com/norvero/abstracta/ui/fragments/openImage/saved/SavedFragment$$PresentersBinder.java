package com.norvero.abstracta.ui.fragments.openImage.saved;

import c.a.b.x0.f.saved.SavedPresenterProvider;

/**
 * The name Moxy looks up for SavedFragment's presenters; the hand-kept SavedPresenterProvider does the work.
 */
public class SavedFragment$$PresentersBinder extends SavedPresenterProvider {
}
