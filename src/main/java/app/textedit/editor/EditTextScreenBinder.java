package app.textedit.editor;

import c.c.a.d;
import c.c.a.g;

import com.norvero.core.ui.editTextScreen.EditTextScreenFragment;
import com.norvero.core.ui.editTextScreen.EditTextScreenPresenter;

import java.util.ArrayList;
import java.util.List;

public class EditTextScreenBinder extends g<EditTextScreenFragment> {

    /**
     * There is only one binding, so the list is sized to 1.
     */
    @Override
    public List<c.c.a.k.a<EditTextScreenFragment>> a() {
        ArrayList<c.c.a.k.a<EditTextScreenFragment>> binders = new ArrayList<c.c.a.k.a<EditTextScreenFragment>>(1);
        binders.add(new EditTextScreenBinder.PresenterBinding());
        return binders;
    }

    /**
     * This binds the fragment's presenter field under the tag "_presenter".
     */
    public class PresenterBinding extends c.c.a.k.a {

        public PresenterBinding() {
            super("_presenter", null, EditTextScreenPresenter.class);
        }

        /**
         * The casts throw ClassCastException for any other fragment or presenter type.
         */
        @Override
        public void a(Object target, d presenter) {
            ((EditTextScreenFragment)target).presenter = (EditTextScreenPresenter)presenter;
        }

        /**
         * This builds a new presenter on every call; the target fragment does not affect it.
         */
        @Override
        public d b(Object target) {
            EditTextScreenFragment fragment = (EditTextScreenFragment)target;
            return new EditTextScreenPresenter();
        }
    }
}
