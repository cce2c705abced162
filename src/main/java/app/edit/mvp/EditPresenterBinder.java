package app.edit.mvp;

import c.c.a.g;

import com.norvero.abstracta.ui.fragments.edit.EditFragment;
import com.norvero.abstracta.ui.fragments.edit.EditPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives the EditFragment a single presenter field, "_presenter", of type EditPresenter.
 */
public class EditPresenterBinder extends g<EditFragment> {

    public class EditPresenterField extends c.c.a.k.a<EditFragment> {

        public EditPresenterField() {
            super("_presenter", null, EditPresenter.class);
        }

        /**
         * The presenter passed here must be an EditPresenter, or the cast throws
         * ClassCastException.
         */
        @Override
        public void a(EditFragment e, c.c.a.d presenter) {
            e.presenter = (EditPresenter) presenter;
        }

        @Override
        public c.c.a.d b(EditFragment e) {
            return new EditPresenter();
        }
    }

    @Override
    public List<c.c.a.k.a<EditFragment>> a() {
        // The list has capacity 1 because there is exactly one presenter field.
        List<c.c.a.k.a<EditFragment>> fields = new ArrayList<>(1);
        fields.add(new EditPresenterField());
        return fields;
    }
}
