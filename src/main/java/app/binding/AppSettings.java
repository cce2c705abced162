/*
 * Sets up the flags kept under the abstractaSettings store: autoOpenLayerList set true,
 * showOnboarding read from saved preferences, default true.
 */
package app.binding;

import android.content.Context;

import app.resources2.TipPreferences;

public class AppSettings extends TipPreferences {
    public AppSettings(Context context) {
        super(context, "abstractaSettings");
        flags.put("autoOpenLayerList", true);
        boolean showOnboarding = preferences.getBoolean("showOnboarding", true);
        flags.put("showOnboarding", showOnboarding);
    }
}
