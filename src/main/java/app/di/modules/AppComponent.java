package app.di.modules;

/**
 * Component type implemented by DaggerAppComponent; it declares no methods of its own.
 */
public interface AppComponent {
}
