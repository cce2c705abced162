/*
 * Moxy binding for MainBottomFragment. It declares one presenter field, creates a new
 * MainBottomPresenter whenever Moxy asks for one, and writes that presenter into the fragment's
 * presenter field.
 */
package app.main.bottom;


import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import com.norvero.abstracta.ui.fragments.edit.mainBottom.MainBottomFragment;

import java.util.ArrayList;
import java.util.List;

public class MainBottomPresenterBinder extends PresenterBinder<MainBottomFragment> {

    @Override
    public List<PresenterField<? super MainBottomFragment>> getPresenterFields() {
        // Capacity 1 matches the single presenter field the list holds.
        ArrayList<PresenterField<? super MainBottomFragment>> presenterBinders = new ArrayList<>(1);
        presenterBinders.add(new PresenterBinder());
        return presenterBinders;
    }

    public class PresenterBinder extends PresenterField {
        public PresenterBinder() {
            // Registers the field under the tag "_presenter" with MainBottomPresenter as its
            // class; Moxy uses these to find or create the instance.
            super("_presenter", null, MainBottomPresenter.class);
        }

        @Override
        public void bind(Object delegate, MvpPresenter presenter) {
            MainBottomFragment target = (MainBottomFragment) delegate;
            // delegate must be a MainBottomFragment, or this cast throws.
            target.presenter = (MainBottomPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(Object delegate) {
            MainBottomFragment target = (MainBottomFragment) delegate;
            // Each call builds a new presenter, and the delegate takes no part in that.
            return new MainBottomPresenter();
        }
    }
}
