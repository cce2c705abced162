/*
 * Tells Moxy how to create and inject the presenter of EditTextScreenFragment. getPresenterFields
 * returns a single field descriptor. Its providePresenter builds a new EditTextScreenPresenter,
 * and its bind stores the presenter in the fragment's presenter field.
 */
package app.textedit.editor;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import com.norvero.core.ui.editTextScreen.EditTextScreenFragment;
import com.norvero.core.ui.editTextScreen.EditTextScreenPresenter;

import java.util.ArrayList;
import java.util.List;

public class EditTextScreenBinder extends PresenterBinder<EditTextScreenFragment> {

    @Override
    public List<PresenterField<? super EditTextScreenFragment>> getPresenterFields() {
        // Capacity 1 matches the single binding added on the next line.
        List<PresenterField<? super EditTextScreenFragment>> binders = new ArrayList<>(1);
        binders.add(new EditTextScreenBinder.PresenterBinding());
        return binders;
    }

    public class PresenterBinding extends PresenterField {

        public PresenterBinding() {
            super("_presenter", null, EditTextScreenPresenter.class);
        }

        /**
         * Both arguments are cast, so a target that is not an EditTextScreenFragment, or a
         * presenter of another class, throws ClassCastException.
         */
        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((EditTextScreenFragment)target).presenter = (EditTextScreenPresenter)presenter;
        }

        @Override
        public MvpPresenter providePresenter(Object target) {
            EditTextScreenFragment fragment = (EditTextScreenFragment)target;
            return new EditTextScreenPresenter();
        }
    }
}
