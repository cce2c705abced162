/*
 * Gives Moxy one presenter field for MasksBottomFragment, tagged "_presenter". It creates an
 * EraserPresenter and assigns it to the fragment's presenter field.
 */
package app.masks.eraser;


import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import com.norvero.core.ui.masksBottomPanel.MasksBottomFragment;

import java.util.ArrayList;
import java.util.List;

public class MasksBottomPresenterProvider extends PresenterBinder<MasksBottomFragment> {

    @Override
    public List<PresenterField<? super MasksBottomFragment>> getPresenterFields() {
        List<PresenterField<? super MasksBottomFragment>> result = new ArrayList<>(1);
        result.add(new MasksBottomPresenterBinding());
        return result;
    }

    public class MasksBottomPresenterBinding extends PresenterField<MasksBottomFragment> {

        public MasksBottomPresenterBinding() {
            super("_presenter", null, EraserPresenter.class);
        }


        @Override
        public void bind(MasksBottomFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below only ever returns an EraserPresenter.
            target.presenter = (EraserPresenter) presenter;
        }


        @Override
        public MvpPresenter providePresenter(MasksBottomFragment target) {
            // A fresh presenter. Its field initializers read the editor presenter from
            // App.appRoot, so the editor must already exist when this runs.
            return new EraserPresenter();
        }

    }
}
