package app.core.base.settings;

/**
 * The app's settings as App.getSettings() hands them out; readers cast them to the component
 * they need.
 */
public interface Settings {
}
