/*
 * Tells Moxy how to create EditFragment's single presenter and how to assign it to the fragment's
 * presenter field, under the tag _presenter.
 */
package app.edit.mvp;


import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import com.norvero.abstracta.ui.fragments.edit.EditFragment;
import com.norvero.abstracta.ui.fragments.edit.EditPresenter;

import java.util.ArrayList;
import java.util.List;

public class EditPresenterBinder extends PresenterBinder<EditFragment> {

    public class EditPresenterField extends PresenterField<EditFragment> {

        public EditPresenterField() {
            super("_presenter", null, EditPresenter.class);
        }

        @Override
        public void bind(EditFragment e, MvpPresenter presenter) {
            e.presenter = (EditPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(EditFragment e) {
            // A new EditPresenter is built whenever Moxy asks this field for one; bind then stores
            // whatever instance Moxy hands back.
            return new EditPresenter();
        }
    }

    @Override
    public List<PresenterField<? super EditFragment>> getPresenterFields() {
        List<PresenterField<? super EditFragment>> fields = new ArrayList<>(1);
        fields.add(new EditPresenterField());
        return fields;
    }
}
