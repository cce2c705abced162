/*
 * a() returns a new SettingsViewState on each call.
 */
package app.settings.presenter;

import c.c.a.f;
import c.c.a.l.a;

public class SettingsPresenterFactory extends c.c.a.j {
    public SettingsPresenterFactory() {
    }

    public a<? extends f> a() {
        return new SettingsViewState();
    }
}
