package app.ui.unsplash.search;

import com.norvero.core.ui.imageSelectionScreen.unsplash.UnsplashFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies exactly one binding, so each UnsplashFragment gets one presenter, registered under the
 * tag given in PresenterBinding.
 */
public class UnsplashPresenterFactory extends c.c.a.g<UnsplashFragment> {
    @Override // c.c.a.g
    public List<c.c.a.k.a<UnsplashFragment>> a() {
        ArrayList<c.c.a.k.a<UnsplashFragment>> arrayList = new ArrayList<>(1);
        PresenterBinding presenterbinding = new PresenterBinding();
        arrayList.add(presenterbinding);
        return arrayList;
    }

    /**
     * Puts the presenter into UnsplashFragment.presenter; b() builds a new UnsplashPresenter on
     * each call and never reads the fragment.
     */
    public class PresenterBinding extends c.c.a.k.a {
        public PresenterBinding() {
            super("_presenter", null, UnsplashPresenter.class);
        }

        @Override // c.c.a.k.a
        public void a(Object target, c.c.a.d presenter) {
            ((UnsplashFragment) target).presenter = (UnsplashPresenter) presenter;
        }

        @Override // c.c.a.k.a
        public c.c.a.d b(Object target) {
            UnsplashFragment fragment = (UnsplashFragment) target;
            return new UnsplashPresenter();
        }
    }
}
