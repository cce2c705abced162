/*
 * Moxy binder declaring the one presenter field of OpenImageFragment. Its provider creates a new
 * OpenImagePresenter, and bind stores the presenter in the fragment's presenter field.
 */
package app.ui.openimage;

import com.norvero.abstracta.ui.fragments.openImage.OpenImageFragment;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class OpenImagePresenterBinder extends PresenterBinder<OpenImageFragment> {

    public class PresenterProvider extends PresenterField<OpenImageFragment> {
        public PresenterProvider() {
            // "_presenter" is the field tag, the second argument is null, and the class is the
            // presenter type to create.
            super("_presenter", null, OpenImagePresenter.class);
        }

        @Override
        public void bind(OpenImageFragment obj, MvpPresenter presenter) {
            ((OpenImageFragment) obj).presenter = (OpenImagePresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(OpenImageFragment obj) {
            return new OpenImagePresenter();
        }
    }

    @Override
    public List<PresenterField<? super OpenImageFragment>> getPresenterFields() {
        // Sized for the single presenter field it holds.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterProvider());
        return arrayList;
    }
}
