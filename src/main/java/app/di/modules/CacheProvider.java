package app.di.modules;

import app.gallery.history.GalleryHistoryRepository;

import c.i.a.b.d.n.f;

public final class CacheProvider implements v.a.a<GalleryHistoryRepository> {
    public final AppModule module;

    public CacheProvider(AppModule module) {
        this.module = module;
    }

    /**
     * Each call builds a new repository from the module's context as it is at that moment.
     */
    @Override
    public GalleryHistoryRepository get() {
        GalleryHistoryRepository repository = new GalleryHistoryRepository(module.context);
        f.F(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
