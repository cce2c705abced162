/*
 * Holds the context and editor host that the app, context and cache providers read.
 */
package app.di.modules;

import android.content.Context;

import app.resources2.EditorHost;

public class AppModule {

    public EditorHost app;
    public Context context;

    public AppModule(Context context, EditorHost app) {
        this.app = app;
        this.context = context;
    }
}
