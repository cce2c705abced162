/*
 * Moxy binder for EraserBottomFragment that exposes a single PresenterField. That field builds a
 * new EraserPresenter on request and writes it into the fragment's presenter field.
 */
package app.eraser.panel;


import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import com.norvero.core.ui.eraserBottomPanel.EraserBottomFragment;

import java.util.ArrayList;
import java.util.List;

public class EraserBottomPresenterFactory extends PresenterBinder<EraserBottomFragment> {

    @Override
    public List<PresenterField<? super EraserBottomFragment>> getPresenterFields() {
        final List<PresenterField<? super EraserBottomFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends PresenterField {

        public PresenterBinding() {
            super("_presenter", null, EraserPresenter.class);
        }

        /**
         * Both casts require an EraserBottomFragment controller and an EraserPresenter; other
         * types throw ClassCastException.
         */
        @Override
        public void bind(Object controller, MvpPresenter presenter) {
            ((EraserBottomFragment) controller).presenter = (EraserPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(Object controller) {
            EraserBottomFragment fragment = (EraserBottomFragment) controller;
            // The controller is not consulted, and each call returns a fresh presenter.
            return new EraserPresenter();
        }
    }
}
