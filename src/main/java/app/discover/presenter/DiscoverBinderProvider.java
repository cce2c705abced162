/*
 * Tells Moxy how to supply and inject the discover fragment's presenter: getPresenterFields
 * returns a single field descriptor, whose providePresenter builds the presenter and whose bind
 * stores it in the fragment's presenter field.
 */
package app.discover.presenter;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

import com.norvero.abstracta.ui.fragments.discover.DiscoverFragment;

import java.util.ArrayList;
import java.util.List;

public class DiscoverBinderProvider extends moxy.PresenterBinder<DiscoverFragment> {
    @Override
    public List<PresenterField<? super DiscoverFragment>> getPresenterFields() {
        ArrayList<PresenterField<? super DiscoverFragment>> presenterBinders = new ArrayList<>(1);
        presenterBinders.add(new PresenterBinder());
        return presenterBinders;
    }


    public class PresenterBinder extends PresenterField {
        public PresenterBinder() {
            super("_presenter", null, DiscoverPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenterraw) {
            DiscoverPresenter presenter = (DiscoverPresenter)presenterraw;
            ((DiscoverFragment)target).presenter = presenter;
        }

        @Override
        public MvpPresenter providePresenter(Object target) {
            DiscoverFragment fragment = (DiscoverFragment)target;
            // Every call builds a fresh presenter with no arguments; the target does not feed into
            // it.
            return new DiscoverPresenter();
        }
    }

}
