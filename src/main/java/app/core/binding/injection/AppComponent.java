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
import app.resources.Resource;

/**
 * The app-level component: built once in App.onCreate and read as App.component and
 * App.appComponent.
 */
public interface AppComponent {

    Context appContext();

    /** The app's preferences (flags such as autoOpenLayerList and showOnboarding). */
    AppSettings appSettings();

    /** Whether the user has paid, as the social component's AppData reports it. */
    LiveData<Resource<Boolean>> getPaidStatus();

    /** Members injection for callers that have no injected members: nothing to do. */
    void inject();

    // Image sources (one each per process).
    TextureManager getTextureManager();

    AppDatabases getAppDatabases();

    RemoteConfigHelper getRemoteConfigHelper();

    GalleryHistoryRepository getGalleryHistoryRepository();

    SavedImagesStorage getSavedImagesStorage();

    SearchState getSearchState();
}
