/*
 * Wires one AppModule into four providers, each wrapped by DoubleCheck.provider so the first get
 * result is cached and handed back on every later call. getContext and getApp read through those
 * cached providers. The builder argument is not read, so null is accepted.
 */
package app.di.modules;

import android.content.Context;

import app.resources2.EditorHost;
import app.editor.core.canvas.Helper;
import app.gallery.history.GalleryHistoryRepository;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
        public Provider<EditorHost> appProvider;
        public Provider<Context> contextProvider;
        public Provider<GalleryHistoryRepository> cacheProvider;
        public Provider<Helper> helperProvider;

        public DaggerAppComponent(AppModule appModuleParam, Builder builder) {
                // Building the providers calls no get, so a null host or context only fails at the
                // first getApp or getContext.
                appProvider = DoubleCheck.provider(new AppProvider(appModuleParam));
                contextProvider = DoubleCheck.provider(new ContextProvider(appModuleParam));
                cacheProvider = DoubleCheck.provider(new CacheProvider(appModuleParam));
                helperProvider = DoubleCheck.provider(new HelperProvider(appModuleParam));
        }

        @Override
        public Context getContext() {
                return contextProvider.get();
        }

        @Override
        public EditorHost getApp() {
                return appProvider.get();
        }

        /** Dagger's builder; callers build the component directly and pass null. */
        public static final class Builder {
                private Builder() {
                }
        }
}
