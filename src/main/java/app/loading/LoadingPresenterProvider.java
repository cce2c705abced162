package app.loading;

import c.c.a.d;
import c.c.a.g;
import c.c.a.k.a;

import com.norvero.core.ui.loading.LoadingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies one binding, tagged "_presenter", that creates a LoadingPresenter for a
 * LoadingFragment.
 */
public class LoadingPresenterProvider extends g<LoadingFragment> {
    @Override
    public List<a<LoadingFragment>> a() {
        List<a<LoadingFragment>> result = new ArrayList<>(1);
        result.add(new LoadingPresenterBinding());
        return result;
    }

    public class LoadingPresenterBinding extends a<LoadingFragment> {

        public LoadingPresenterBinding() {
            super("_presenter", null, LoadingPresenter.class);
        }


        /**
         * Left empty, so the created presenter is never stored on the fragment.
         */
        @Override
        public void a(LoadingFragment target, d presenter) {
        }


        @Override
        public d b(LoadingFragment target) {
            return new LoadingPresenter();
        }

    }
}
