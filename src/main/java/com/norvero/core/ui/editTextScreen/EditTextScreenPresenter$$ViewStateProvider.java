package com.norvero.core.ui.editTextScreen;

import app.textedit.editor.EditorPresenterFactory;

/**
 * The name Moxy looks up for EditTextScreenPresenter (its view-state provider); the hand-kept EditorPresenterFactory does the work.
 */
public class EditTextScreenPresenter$$ViewStateProvider extends EditorPresenterFactory {
}
