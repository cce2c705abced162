package app.edit.sliders;

import c.c.a.d;
import c.c.a.g;
import c.c.a.k.a;

import com.norvero.abstracta.ui.fragments.edit.adjustments.slidersCenterPanel.SlidersCenterFragment;

import java.util.ArrayList;
import java.util.List;

public class SlidersPresenterProvider extends g<SlidersCenterFragment> {
    @Override
    public List<a<SlidersCenterFragment>> a() {
        // Capacity 1 matches the single field binding added below; a second field needs its own
        // entry here.
        List<a<SlidersCenterFragment>> presenters = new ArrayList<>(1);
        presenters.add(new SlidersPresenterField());
        return presenters;
    }

    public class SlidersPresenterField extends a<SlidersCenterFragment> {
        public SlidersPresenterField() {
            super("_presenter", null, SlidersPresenter.class);
        }

        @Override
        public void a(SlidersCenterFragment target, d presenter) {
            // The cast relies on the instance given here being a SlidersPresenter, which b(...)
            // below always creates.
            target.presenter = (SlidersPresenter) presenter;
        }

        @Override
        public d b(SlidersCenterFragment target) {
            return new SlidersPresenter();
        }
    }
}
