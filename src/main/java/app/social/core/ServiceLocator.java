package app.social.core;

import app.resources.App2;
import app.social.core.di.AppComponent;
import app.social.core.di.ImageUrlProvider;

/** The social component as the app feed reaches it (the one App2 holds). */
public final class ServiceLocator {
    public static final ImageUrlProvider imageUrlProvider = new ImageUrlProvider();

    private ServiceLocator() {
    }

    public static AppComponent component() {
        return App2.getAppComponent();
    }
}
