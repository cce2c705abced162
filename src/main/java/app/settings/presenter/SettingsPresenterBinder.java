/*
 * Registers one binding that gives a SettingsFragment its SettingsPresenter; a() returns a
 * single-element list holding a PresenterBinding.
 */
package app.settings.presenter;

import c.c.a.d;
import c.c.a.g;

import com.norvero.core.ui.settings.SettingsFragment;

import java.util.ArrayList;
import java.util.List;

public class SettingsPresenterBinder extends g<SettingsFragment> {
    public SettingsPresenterBinder() {
    }

    public List<c.c.a.k.a<SettingsFragment>> a() {
        ArrayList bindings = new ArrayList(1);
        bindings.add(new SettingsPresenterBinder.PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends c.c.a.k.a {
        public PresenterBinding() {
            // The binding is keyed by "_presenter" with SettingsPresenter.class; b creates a new
            // presenter on each call, and a stores the given presenter in the fragment's presenter
            // field.
            super("_presenter", null, SettingsPresenter.class);
        }

        public void a(Object target, d presenter) {
            ((SettingsFragment)target).presenter = (SettingsPresenter)presenter;
        }

        public d b(Object target) {
            return new SettingsPresenter();
        }
    }
}
