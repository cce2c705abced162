package app.ui.crop;

import c.c.a.d;
import c.c.a.g;

import com.norvero.core.ui.cropScreen.CropScreenFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies a single binder for the CropScreenFragment presenter field.
 */
public class CropPresenterProvider extends g<CropScreenFragment> {
    @Override
    public List<c.c.a.k.a<CropScreenFragment>> a() {
        List<c.c.a.k.a<CropScreenFragment>> setters = new ArrayList<>(1);
        setters.add(new PresenterBinder());
        return setters;
    }

    public class PresenterBinder extends c.c.a.k.a<CropScreenFragment> {
        public PresenterBinder() {
            super("_presenter", null, CropPresenter.class);
        }

        @Override
        public void a(CropScreenFragment object, d presenter) {
            // The cast assumes the supplied presenter is a CropPresenter, like the one created
            // below.
            object.presenter = (CropPresenter)presenter;
        }

        @Override
        public d b(CropScreenFragment object) {
            // Returns a new CropPresenter on every call.
            return new CropPresenter();
        }
    }
}
