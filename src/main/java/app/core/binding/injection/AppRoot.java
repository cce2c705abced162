package app.core.binding.injection;

import app.binding.EditorPresenter;

/**
 * The activity-level graph that AppFragment builds while the editor is open (App.appRoot).
 */
public interface AppRoot {

    EditorPresenter editorPresenter();
}
