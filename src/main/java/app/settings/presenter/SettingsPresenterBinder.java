package app.settings.presenter;


import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import com.norvero.core.ui.settings.SettingsFragment;

import java.util.ArrayList;
import java.util.List;

public class SettingsPresenterBinder extends PresenterBinder<SettingsFragment> {
    public SettingsPresenterBinder() {
    }

    /**
     * One binding only, so exactly one presenter field of the fragment is filled.
     */
    public List<PresenterField<? super SettingsFragment>> getPresenterFields() {
        ArrayList bindings = new ArrayList(1);
        bindings.add(new SettingsPresenterBinder.PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends PresenterField {
        public PresenterBinding() {
            super("_presenter", null, SettingsPresenter.class);
        }

        /**
         * Casts fail unless the target is a SettingsFragment and the presenter a
         * SettingsPresenter.
         */
        public void bind(Object target, MvpPresenter presenter) {
            ((SettingsFragment)target).presenter = (SettingsPresenter)presenter;
        }

        /**
         * Each call builds a new SettingsPresenter, whose constructor needs ComponentHolder
         * already set up.
         */
        public MvpPresenter providePresenter(Object target) {
            return new SettingsPresenter();
        }
    }
}
