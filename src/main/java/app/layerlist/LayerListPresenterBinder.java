/*
 * Moxy presenter binding for LayerListFragment: getPresenterFields returns a single
 * PresenterBinding, whose providePresenter builds a new LayerListPresenter and whose bind stores
 * it in the fragment's presenter field.
 */
package app.layerlist;


import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import com.norvero.abstracta.ui.fragments.layerlist.LayerListFragment;

import java.util.ArrayList;
import java.util.List;

public class LayerListPresenterBinder extends PresenterBinder<LayerListFragment> {

    public class PresenterBinding extends PresenterField<LayerListFragment> {

        public PresenterBinding() {
            // The field is registered under "_presenter", with a null second argument and
            // LayerListPresenter as its class.
            super("_presenter", null, LayerListPresenter.class);
        }

        @Override
        public MvpPresenter providePresenter(LayerListFragment delegate) {
            return new LayerListPresenter();
        }

        @Override
        public void bind(LayerListFragment delegate, MvpPresenter presenter) {
            delegate.presenter = (LayerListPresenter) presenter;
        }
    }

    @Override
    public List<PresenterField<? super LayerListFragment>> getPresenterFields() {
        // The capacity of 1 matches the single binding added.
        List<PresenterField<? super LayerListFragment>> delegateBindings = new ArrayList<>(1);
        delegateBindings.add(new PresenterBinding());
        return delegateBindings;
    }
}
