package app.di.modules;

import app.resources2.EditorHost;

import c.i.a.b.d.n.f;

public final class AppProvider implements v.a.a<EditorHost> {
    public final AppModule module;

    public AppProvider(AppModule module) {
        this.module = module;
    }

    /**
     * Returns the host object held by the module itself, so reassigning module.app changes later
     * results.
     */
    @Override
    public EditorHost get() {
        EditorHost app = module.app;
        f.F(app, "Cannot return null from a non-@Nullable @Provides method");
        return app;
    }
}
