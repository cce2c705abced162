package app.di.modules;

import app.editor.core.canvas.Helper;

import c.i.a.b.d.n.f;

public final class HelperProvider implements v.a.a<Helper> {
    public final AppModule module;

    public HelperProvider(AppModule module) {
        this.module = module;
    }

    /**
     * Only the module reference is checked here; each call builds a new Helper that does not
     * depend on the module.
     */
    @Override
    public Helper get() {
        if (module == null) {
            throw new NullPointerException();
        }
        Helper helper = new Helper();
        f.F(helper, "Cannot return null from a non-@Nullable @Provides method");
        return helper;
    }
}
