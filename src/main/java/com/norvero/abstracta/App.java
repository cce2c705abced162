/*
 * Application entry point that wires dependency injection: after the base container's own
 * creation, it builds the component from a module bound to this instance and publishes it both in
 * a static field and in the inherited field.
 */
package com.norvero.abstracta;

import app.core.base.SettingsProvider;
import app.core.base.settings.Settings;
import app.core.binding.injection.AppComponent;
import app.core.binding.injection.AppComponentImpl;
import app.core.binding.injection.AppModule;
import app.core.binding.injection.AppRoot;
import app.resources2.AppContainer;

import dagger.internal.Preconditions;

public class App extends AppContainer {

    public static AppComponent component;
    public static AppRoot appRoot;

    public static Settings getSettings() { //convenience static method for settings
        return SettingsProvider.settings;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppModule appModule = new AppModule(this);
        Preconditions.checkBuilderRequirement(appModule, AppModule.class);
        // Static readers of component see null until this line has run.
        component = new AppComponentImpl(appModule, null);
        appComponent = component;
    }
}
