/*
 * Moxy binding for GlitchBottomFragment. getPresenterFields declares one presenter field, and
 * PresenterBinding creates a GlitchBottomPresenter for it and writes that instance into the
 * fragment's presenter field.
 */
package app.glitch.panel;


import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import com.norvero.abstracta.ui.fragments.edit.glitchBottomPanel.GlitchBottomFragment;

import java.util.ArrayList;
import java.util.List;

public class GlitchBottomPresenterBinder extends PresenterBinder<GlitchBottomFragment> {
    @Override
    public List<PresenterField<? super GlitchBottomFragment>> getPresenterFields() {
        ArrayList<PresenterField<? super GlitchBottomFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends PresenterField<GlitchBottomFragment> {
        public PresenterBinding() {
            // The field is registered under _presenter with no tag.
            super("_presenter", null, GlitchBottomPresenter.class);
        }

        @Override // PresenterField
        public void bind(GlitchBottomFragment view, MvpPresenter v) {
            // The cast expects the presenter that providePresenter created.
            view.presenter = (GlitchBottomPresenter) v;
        }

        @Override // PresenterField
        public MvpPresenter providePresenter(GlitchBottomFragment fragment) {
            // The new presenter has no glitchSet yet, and onFirstViewAttach needs one.
            return new GlitchBottomPresenter();
        }
    }
}
