/*
 * Builds a new GalleryHistoryRepository from the module's context each time get runs;
 * DaggerAppComponent wraps it in DoubleCheck, so one component shares one repository. The null
 * check cannot fail after new.
 */
package app.di.modules;

import app.gallery.history.GalleryHistoryRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheProvider implements Provider<GalleryHistoryRepository> {
    public final AppModule module;

    public CacheProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public GalleryHistoryRepository get() {
        GalleryHistoryRepository repository = new GalleryHistoryRepository(module.context);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
