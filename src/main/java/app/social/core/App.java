package app.social.core;

import app.resources.App2;
import app.social.core.di.AppComponent;

/** The social component as the login, username and profile screens reach it (the one App2 holds). */
public final class App {
    private App() {
    }

    public static AppComponent component() {
        return App2.getAppComponent();
    }

    public static AppComponent getComponent() {
        return App2.getAppComponent();
    }

    public static AppComponent getInstance() {
        return App2.getAppComponent();
    }
}
