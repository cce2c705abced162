package app.di.modules;

import android.content.Context;

import c.i.a.b.d.n.f;

public final class ContextProvider implements v.a.a<Context> {
    public final AppModule module;

    public ContextProvider(AppModule module) {
        this.module = module;
    }

    /**
     * Returns the module's current context, so reassigning module.context changes what later calls
     * receive.
     */
    @Override
    public Context get() {
        Context context = module.context;
        f.F(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
