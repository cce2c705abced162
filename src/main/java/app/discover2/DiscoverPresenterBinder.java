package app.discover2;


import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import com.norvero.core.ui.discoverScreen.DiscoverScreenFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides exactly one presenter binding for DiscoverScreenFragment, under the tag "_presenter".
 */
public class DiscoverPresenterBinder
extends PresenterBinder<DiscoverScreenFragment> {

    @Override
    public List<PresenterField<? super DiscoverScreenFragment>> getPresenterFields() {
        List<PresenterField<? super DiscoverScreenFragment>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinding());
        return presenters;
    }

    public class PresenterBinding extends PresenterField<DiscoverScreenFragment> {

        public PresenterBinding() {
            super("_presenter", null, DiscoverPresenter.class);
        }

        @Override
        public void bind(DiscoverScreenFragment target, MvpPresenter presenter) {
            // Stores the presenter in the fragment; the cast expects it to come from b below.
            target.presenter = (DiscoverPresenter)presenter;
        }

        @Override
        public MvpPresenter providePresenter(DiscoverScreenFragment delegate) {
            // A fresh presenter each call; its constructor pulls its dependencies from
            // AppContainer.component.
            return new DiscoverPresenter();
        }
    }
}
