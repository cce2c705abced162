package app.discover.presenter;

import c.c.a.d;
import c.c.a.g;

import com.norvero.abstracta.ui.fragments.discover.DiscoverFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies one binder, which creates DiscoverPresenter instances and assigns them to
 * DiscoverFragment.presenter.
 */
public class DiscoverBinderProvider extends g<DiscoverFragment> {
    @Override
    public List<c.c.a.k.a<DiscoverFragment>> a() {
        ArrayList<c.c.a.k.a<DiscoverFragment>> presenterBinders = new ArrayList<>(1);
        presenterBinders.add(new PresenterBinder());
        return presenterBinders;
    }


    public class PresenterBinder extends c.c.a.k.a {
        public PresenterBinder() {
            super("_presenter", null, DiscoverPresenter.class);
        }

        @Override
        public void a(Object target, d presenterraw) {
            DiscoverPresenter presenter = (DiscoverPresenter)presenterraw;
            ((DiscoverFragment)target).presenter = presenter;
        }

        @Override
        public d b(Object target) {
            DiscoverFragment fragment = (DiscoverFragment)target;
            return new DiscoverPresenter();
        }
    }

}
