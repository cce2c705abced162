/*
 * Implements the app-level component by wrapping each dependency in a Dagger DoubleCheck provider,
 * so each object is built lazily on its first request and the same instance is handed back on
 * every later call. The context comes from AppModule, and the settings, gallery history and
 * saved-images storage are built from it. Paid status is not held here; it is read through App2's
 * component on each call.
 */
package app.core.binding.injection;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.binding.AppSettings;
import app.db.AppDatabases;
import app.discover.RemoteConfigHelper;
import app.featured.texture.TextureManager;
import app.gallery.history.GalleryHistoryRepository;
import app.model.SearchState;

import com.apps.abstracta.helpers.SavedImagesStorage;
import app.resources.App2;
import app.resources.Resource;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {

    private final AppModule appModule;
    private final Provider<AppSettings> appSettingsProvider;
    private final Provider<TextureManager> textureManagerProvider = DoubleCheck.provider(TextureManager::new);
    private final Provider<AppDatabases> appDatabasesProvider = DoubleCheck.provider(AppDatabases::new);
    private final Provider<RemoteConfigHelper> remoteConfigHelperProvider = DoubleCheck.provider(RemoteConfigHelper::new);
    /**
     * These lambdas call appContext() only when get() first runs, not when the field is
     * initialised, so appModule is already assigned by the constructor before any of them reads
     * it.
     */
    private final Provider<GalleryHistoryRepository> galleryHistoryProvider = DoubleCheck.provider(() -> new GalleryHistoryRepository(appContext()));
    private final Provider<SavedImagesStorage> savedImagesStorageProvider = DoubleCheck.provider(() -> new SavedImagesStorage(appContext()));
    private final Provider<SearchState> searchStateProvider = DoubleCheck.provider(SearchState::new);

    public AppComponentImpl(final AppModule appModule, Object builder) {
        this.appModule = appModule;
        // Built in the constructor because the anonymous provider captures the appModule argument;
        // like the fields above, it creates AppSettings once, on the first appSettings() call.
        this.appSettingsProvider = DoubleCheck.provider(new Provider<AppSettings>() {
            @Override
            public AppSettings get() {
                return new AppSettings(appModule.context);
            }
        });
    }

    @Override
    public Context appContext() {
        return appModule.context;
    }

    @Override
    public AppSettings appSettings() {
        return appSettingsProvider.get();
    }

    @Override
    public LiveData<Resource<Boolean>> getPaidStatus() {
        // Not cached here: each call goes back to App2's component, so the LiveData returned is
        // whatever its appData hands out at that moment.
        return App2.getAppComponent().appData().getPaidStatus();
    }

    @Override
    public void inject() {
    }

    @Override
    public TextureManager getTextureManager() {
        return textureManagerProvider.get();
    }

    @Override
    public AppDatabases getAppDatabases() {
        return appDatabasesProvider.get();
    }

    @Override
    public RemoteConfigHelper getRemoteConfigHelper() {
        return remoteConfigHelperProvider.get();
    }

    @Override
    public GalleryHistoryRepository getGalleryHistoryRepository() {
        return galleryHistoryProvider.get();
    }

    @Override
    public SavedImagesStorage getSavedImagesStorage() {
        return savedImagesStorageProvider.get();
    }

    @Override
    public SearchState getSearchState() {
        return searchStateProvider.get();
    }
}
