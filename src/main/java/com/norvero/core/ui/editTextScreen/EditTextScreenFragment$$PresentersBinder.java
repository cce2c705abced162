package com.norvero.core.ui.editTextScreen;

import app.textedit.editor.EditTextScreenBinder;

/**
 * The name Moxy looks up for EditTextScreenFragment's presenter binder; the hand-kept EditTextScreenBinder does the work.
 */
public class EditTextScreenFragment$$PresentersBinder extends EditTextScreenBinder {
}
