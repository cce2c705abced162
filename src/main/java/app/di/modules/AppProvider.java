/*
 * Supplies the editor host stored in the module, read when get runs; a null host makes
 * Preconditions.checkNotNull throw instead of returning null.
 */
package app.di.modules;

import app.resources2.EditorHost;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppProvider implements Provider<EditorHost> {
    public final AppModule module;

    public AppProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public EditorHost get() {
        EditorHost app = module.app;
        Preconditions.checkNotNull(app, "Cannot return null from a non-@Nullable @Provides method");
        return app;
    }
}
