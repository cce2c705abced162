package app.eraser.panel;

import c.c.a.d;
import c.c.a.g;

import com.norvero.core.ui.eraserBottomPanel.EraserBottomFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the single presenter binding for EraserBottomFragment.
 */
public class EraserBottomPresenterFactory extends g<EraserBottomFragment> {

    @Override
    public List<c.c.a.k.a<EraserBottomFragment>> a() {
        final List<c.c.a.k.a<EraserBottomFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends c.c.a.k.a {

        public PresenterBinding() {
            // The binding is tagged _presenter and typed EraserPresenter.
            super("_presenter", null, EraserPresenter.class);
        }

        /**
         * Stores the presenter in the fragment's presenter field; any other controller type fails
         * the cast.
         */
        @Override
        public void a(Object controller, d presenter) {
            ((EraserBottomFragment) controller).presenter = (EraserPresenter) presenter;
        }

        @Override
        public d b(Object controller) {
            EraserBottomFragment fragment = (EraserBottomFragment) controller;
            return new EraserPresenter();
        }
    }
}
