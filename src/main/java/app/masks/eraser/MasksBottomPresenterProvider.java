package app.masks.eraser;

import c.c.a.d;
import c.c.a.g;
import c.c.a.k.a;

import com.norvero.core.ui.masksBottomPanel.MasksBottomFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies one binding, tagged "_presenter", that creates an EraserPresenter for a
 * MasksBottomFragment.
 */
public class MasksBottomPresenterProvider extends g<MasksBottomFragment> {

    @Override
    public List<a<MasksBottomFragment>> a() {
        List<a<MasksBottomFragment>> result = new ArrayList<>(1);
        result.add(new MasksBottomPresenterBinding());
        return result;
    }

    public class MasksBottomPresenterBinding extends a<MasksBottomFragment> {

        public MasksBottomPresenterBinding() {
            super("_presenter", null, EraserPresenter.class);
        }


        /**
         * The presenter is stored on the fragment, so the fragment's presenter field is set only
         * through this binding.
         */
        @Override
        public void a(MasksBottomFragment target, d presenter) {
            target.presenter = (EraserPresenter) presenter;
        }


        @Override
        public d b(MasksBottomFragment target) {
            return new EraserPresenter();
        }

    }
}
