package app.core.binding.injection;

import app.binding.EditorPresenter;

/**
 * The activity-level graph that AppFragment builds while the editor's view exists (App.appRoot);
 * null otherwise.
 */
public interface AppRoot {

    /** The editor hub, one per graph. */
    EditorPresenter editorPresenter();
}
