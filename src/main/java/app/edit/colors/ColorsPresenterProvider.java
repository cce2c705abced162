package app.edit.colors;

import c.c.a.d;
import c.c.a.g;
import c.c.a.k.a;

import com.norvero.abstracta.ui.fragments.edit.colorsBottom.ColorsBottomFragment;

import java.util.ArrayList;
import java.util.List;

public class ColorsPresenterProvider extends g<ColorsBottomFragment> {
    @Override
    public List<a<ColorsBottomFragment>> a() {
        // Capacity 1 matches the single field binding added below; a second field needs its own
        // entry here.
        List<a<ColorsBottomFragment>> presenters = new ArrayList<>(1);
        presenters.add(new ColorsPresenterField());
        return presenters;
    }

    public class ColorsPresenterField extends a<ColorsBottomFragment> {
        public ColorsPresenterField() {
            super("_presenter", null, ColorsPresenter.class);
        }

        @Override
        public void a(ColorsBottomFragment target, d presenter) {
            // The cast relies on the instance given here being a ColorsPresenter, which b(...)
            // below always creates.
            target.presenter = (ColorsPresenter) presenter;
        }

        @Override
        public d b(ColorsBottomFragment target) {
            return new ColorsPresenter();
        }
    }
}
