package app.core.binding.injection;

import android.content.Context;

import app.binding.AppSettings;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {

    private final AppModule appModule;
    private final Provider<AppSettings> appSettingsProvider;

    public AppComponentImpl(final AppModule appModule, Object builder) {
        this.appModule = appModule;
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
}
