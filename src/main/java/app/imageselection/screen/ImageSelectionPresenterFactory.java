package app.imageselection.screen;


import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;
import com.norvero.core.ui.imageSelectionScreen.MainScreenFragment;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectionPresenterFactory extends PresenterBinder<MainScreenFragment> {
    /**
     * The string _presenter matches the field that a(obj, presenter) assigns, and a() returns a
     * new one-element list on each call.
     */
    public class PresenterBinding extends PresenterField {
        @Override
        public MvpPresenter providePresenter(Object obj) {
            MainScreenFragment fragment = (MainScreenFragment) obj;
            return new ImageSelectionPresenter();
        }

        public PresenterBinding() {
            super("_presenter", null, ImageSelectionPresenter.class);
        }

        @Override
        public void bind(Object obj, MvpPresenter presenter) {
            ((MainScreenFragment) obj)._presenter = (ImageSelectionPresenter) presenter;
        }
    }

    @Override
    public List<PresenterField<? super MainScreenFragment>> getPresenterFields() {
        ArrayList<PresenterField<? super MainScreenFragment>> arrayList = new ArrayList<>(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }
}
