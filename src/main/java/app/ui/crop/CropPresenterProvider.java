/*
 * Moxy binder for CropScreenFragment that lists one presenter field, tagged "_presenter". Its
 * presenter is a new CropPresenter, which is stored into the fragment's presenter field on bind.
 */
package app.ui.crop;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import com.norvero.core.ui.cropScreen.CropScreenFragment;

import java.util.ArrayList;
import java.util.List;

public class CropPresenterProvider extends PresenterBinder<CropScreenFragment> {
    @Override
    public List<PresenterField<? super CropScreenFragment>> getPresenterFields() {
        // Capacity 1 matches the single field added.
        List<PresenterField<? super CropScreenFragment>> setters = new ArrayList<>(1);
        setters.add(new PresenterBinder());
        return setters;
    }

    public class PresenterBinder extends PresenterField<CropScreenFragment> {
        public PresenterBinder() {
            super("_presenter", null, CropPresenter.class);
        }

        @Override
        public void bind(CropScreenFragment object, MvpPresenter presenter) {
            // The cast holds because providePresenter below builds a CropPresenter.
            object.presenter = (CropPresenter)presenter;
        }

        @Override
        public MvpPresenter providePresenter(CropScreenFragment object) {
            return new CropPresenter();
        }
    }
}
