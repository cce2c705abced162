/*
 * Creates a fresh Helper each time get runs, checking only that the module is not null. Behind
 * DaggerAppComponent's DoubleCheck wrapper, the first Helper is reused by every later lookup.
 */
package app.di.modules;

import app.editor.core.canvas.Helper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperProvider implements Provider<Helper> {
    public final AppModule module;

    public HelperProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Helper get() {
        if (module == null) {
            throw new NullPointerException();
        }
        Helper helper = new Helper();
        Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable @Provides method");
        return helper;
    }
}
