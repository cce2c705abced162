package app.di.modules;

import android.content.Context;

import app.resources2.EditorHost;
import app.editor.core.canvas.Helper;
import app.gallery.history.GalleryHistoryRepository;

public final class DaggerAppComponent implements AppComponent {
        public v.a.a<EditorHost> appProvider;
        public v.a.a<Context> contextProvider;
        public v.a.a<GalleryHistoryRepository> cacheProvider;
        public v.a.a<Helper> helperProvider;

        /**
         * All four providers read from this one module, so context, host and repository come from
         * the same AppModule.
         */
        public DaggerAppComponent(AppModule appModuleParam, Builder builder) {
                appProvider = s.a.a.a(new AppProvider(appModuleParam));
                contextProvider = s.a.a.a(new ContextProvider(appModuleParam));
                cacheProvider = s.a.a.a(new CacheProvider(appModuleParam));
                helperProvider = s.a.a.a(new HelperProvider(appModuleParam));
        }

        /**
         * Goes through the provider on each call instead of keeping the context in this class.
         */
        public Context getContext() {
                return contextProvider.get();
        }

        public EditorHost getApp() {
                return appProvider.get();
        }
}
