/*
 * Lets Moxy attach an UnsplashPresenter to an UnsplashFragment. getPresenterFields returns one
 * PresenterField; Moxy calls its providePresenter to create the presenter and its bind to store
 * that presenter in the fragment's presenter field.
 */
package app.ui.unsplash.search;

import com.norvero.core.ui.imageSelectionScreen.unsplash.UnsplashFragment;

import java.util.ArrayList;
import java.util.List;
import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class UnsplashPresenterFactory extends PresenterBinder<UnsplashFragment> {
    @Override // PresenterBinder
    public List<PresenterField<? super UnsplashFragment>> getPresenterFields() {
        ArrayList<PresenterField<? super UnsplashFragment>> arrayList = new ArrayList<>(1);
        PresenterBinding presenterbinding = new PresenterBinding();
        arrayList.add(presenterbinding);
        return arrayList;
    }

    public class PresenterBinding extends PresenterField<UnsplashFragment> {
        public PresenterBinding() {
            // The field is tagged "_presenter" with a null presenter id, and providePresenter
            // builds a new UnsplashPresenter with no arguments each time Moxy asks for one.
            super("_presenter", null, UnsplashPresenter.class);
        }

        @Override // PresenterField
        public void bind(UnsplashFragment target, MvpPresenter presenter) {
            ((UnsplashFragment) target).presenter = (UnsplashPresenter) presenter;
        }

        @Override // PresenterField
        public MvpPresenter providePresenter(UnsplashFragment target) {
            UnsplashFragment fragment = (UnsplashFragment) target;
            return new UnsplashPresenter();
        }
    }
}
