package app.di.modules;

import android.content.Context;

import app.resources2.EditorHost;

/**
 * The core editor's component (AppContainer.component), built by AppFragment for the open editor.
 */
public interface AppComponent {

    /** The editor host (the EditorPresenter). */
    EditorHost getApp();

    Context getContext();
}
