/*
 * Gives Moxy one presenter field for LoadingFragment, tagged "_presenter", that creates a
 * LoadingPresenter. The binding does not hand the presenter back to the fragment.
 */
package app.loading;


import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import com.norvero.core.ui.loading.LoadingFragment;

import java.util.ArrayList;
import java.util.List;

public class LoadingPresenterProvider extends PresenterBinder<LoadingFragment> {
    @Override
    public List<PresenterField<? super LoadingFragment>> getPresenterFields() {
        List<PresenterField<? super LoadingFragment>> result = new ArrayList<>(1);
        result.add(new LoadingPresenterBinding());
        return result;
    }

    public class LoadingPresenterBinding extends PresenterField<LoadingFragment> {

        public LoadingPresenterBinding() {
            super("_presenter", null, LoadingPresenter.class);
        }


        /**
         * Nothing is assigned here, so the fragment gets no reference to its presenter through
         * this binding.
         */
        @Override
        public void bind(LoadingFragment target, MvpPresenter presenter) {
        }


        @Override
        public MvpPresenter providePresenter(LoadingFragment target) {
            // A new presenter each time the library asks for one. The library decides when that
            // happens.
            return new LoadingPresenter();
        }

    }
}
