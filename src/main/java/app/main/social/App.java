package app.main.social;

import app.resources.App2;
import app.social.core.di.AppComponent;

/** The social component as the settings and shop screens reach it (the one App2 holds). */
public final class App {
    private App() {
    }

    public static AppComponent getComponent() {
        return App2.getAppComponent();
    }
}
