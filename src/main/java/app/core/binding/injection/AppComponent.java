package app.core.binding.injection;

import android.content.Context;

import app.binding.AppSettings;

/**
 * The app-level component: built once in App.onCreate and read as App.component and
 * App.appComponent.
 */
public interface AppComponent {

    Context appContext();

    AppSettings appSettings();
}
