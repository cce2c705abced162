/*
 * Connects DiscoverScreenFragment to DiscoverPresenter. a() lists one PresenterBinding; its b
 * creates a new DiscoverPresenter, and its a stores the presenter it is given into the fragment's
 * presenter field.
 */
package app.discover2;

import c.c.a.d;
import c.c.a.g;

import com.norvero.core.ui.discoverScreen.DiscoverScreenFragment;

import java.util.ArrayList;
import java.util.List;

public class DiscoverPresenterBinder
extends g<DiscoverScreenFragment> {

    @Override
    public List<c.c.a.k.a<DiscoverScreenFragment>> a() {
        List<c.c.a.k.a<DiscoverScreenFragment>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinding());
        return presenters;
    }

    public class PresenterBinding extends c.c.a.k.a<DiscoverScreenFragment> {

        public PresenterBinding() {
            super("_presenter", null, DiscoverPresenter.class);
        }

        @Override
        public void a(DiscoverScreenFragment target, d presenter) {
            // The cast throws ClassCastException for any presenter that is not a
            // DiscoverPresenter.
            target.presenter = (DiscoverPresenter)presenter;
        }

        @Override
        public d b(DiscoverScreenFragment delegate) {
            return new DiscoverPresenter();
        }
    }
}
