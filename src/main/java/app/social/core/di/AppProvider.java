package app.social.core.di;

/** What provides the social component's services: the AppComponent. */
public interface AppProvider {
}
