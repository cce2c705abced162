/*
 * Lets Moxy inject a ColorsPresenter into a ColorsBottomFragment. getPresenterFields returns a
 * single field descriptor, which creates the presenter and assigns it to the fragment's presenter
 * field.
 */
package app.edit.colors;


import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import com.norvero.abstracta.ui.fragments.edit.colorsBottom.ColorsBottomFragment;

import java.util.ArrayList;
import java.util.List;

public class ColorsPresenterProvider extends PresenterBinder<ColorsBottomFragment> {
    @Override
    public List<PresenterField<? super ColorsBottomFragment>> getPresenterFields() {
        List<PresenterField<? super ColorsBottomFragment>> presenters = new ArrayList<>(1);
        presenters.add(new ColorsPresenterField());
        return presenters;
    }

    public class ColorsPresenterField extends PresenterField<ColorsBottomFragment> {
        public ColorsPresenterField() {
            super("_presenter", null, ColorsPresenter.class);
        }

        @Override
        public void bind(ColorsBottomFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below only ever creates ColorsPresenter
            // instances.
            target.presenter = (ColorsPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(ColorsBottomFragment target) {
            // The ColorsPresenter constructor reads the editor's selected layer at once, so the
            // moment of creation decides which layer the panel edits.
            return new ColorsPresenter();
        }
    }
}
