package app.main.bottom;

import c.c.a.g;

import com.norvero.abstracta.ui.fragments.edit.mainBottom.MainBottomFragment;

import java.util.ArrayList;
import java.util.List;

public class MainBottomPresenterBinder extends g<MainBottomFragment> {

    @Override
    public List<c.c.a.k.a<MainBottomFragment>> a() {
        // Capacity 1 matches the single binder added below.
        ArrayList<c.c.a.k.a<MainBottomFragment>> presenterBinders = new ArrayList<>(1);
        presenterBinders.add(new PresenterBinder());
        return presenterBinders;
    }

    public class PresenterBinder extends c.c.a.k.a {
        public PresenterBinder() {
            // Tag and class identify the presenter field this binder fills.
            super("_presenter", null, MainBottomPresenter.class);
        }

        @Override
        public void a(Object delegate, c.c.a.d presenter) {
            MainBottomFragment target = (MainBottomFragment) delegate;
            // Writes the presenter into the fragment's presenter field.
            target.presenter = (MainBottomPresenter) presenter;
        }

        @Override
        public c.c.a.d b(Object delegate) {
            MainBottomFragment target = (MainBottomFragment) delegate;
            // Creates a fresh presenter on each call; the delegate is not used.
            return new MainBottomPresenter();
        }
    }
}
