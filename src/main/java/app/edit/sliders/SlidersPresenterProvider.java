/*
 * Lets Moxy inject a SlidersPresenter into a SlidersCenterFragment. A single field descriptor
 * creates the presenter and assigns it to the fragment's presenter field.
 */
package app.edit.sliders;


import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import com.norvero.abstracta.ui.fragments.edit.adjustments.slidersCenterPanel.SlidersCenterFragment;

import java.util.ArrayList;
import java.util.List;

public class SlidersPresenterProvider extends PresenterBinder<SlidersCenterFragment> {
    @Override
    public List<PresenterField<? super SlidersCenterFragment>> getPresenterFields() {
        List<PresenterField<? super SlidersCenterFragment>> presenters = new ArrayList<>(1);
        presenters.add(new SlidersPresenterField());
        return presenters;
    }

    public class SlidersPresenterField extends PresenterField<SlidersCenterFragment> {
        public SlidersPresenterField() {
            super("_presenter", null, SlidersPresenter.class);
        }

        @Override
        public void bind(SlidersCenterFragment target, MvpPresenter presenter) {
            // The cast relies on providePresenter below being the only source of presenters for
            // this field.
            target.presenter = (SlidersPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(SlidersCenterFragment target) {
            // The constructor only looks up the editor and leaves adjustments null, so adjustments
            // must be assigned before the first view attaches, when onFirstViewAttach reads its
            // size.
            return new SlidersPresenter();
        }
    }
}
