package app.social.core;

import app.social.core.di.ImageUrlProvider;

/** The app icon URLs as the app feed reaches them. */
public final class ServiceLocator {
    public static final ImageUrlProvider imageUrlProvider = new ImageUrlProvider();

    private ServiceLocator() {
    }
}
