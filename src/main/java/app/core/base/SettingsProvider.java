package app.core.base;

import app.core.base.settings.Settings;

/**
 * Holds the settings that App.getSettings() returns.
 */
public final class SettingsProvider {

    public static Settings settings;
}
