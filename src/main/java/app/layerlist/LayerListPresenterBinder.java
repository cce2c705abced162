package app.layerlist;

import c.c.a.d;
import c.c.a.g;

import com.norvero.abstracta.ui.fragments.layerlist.LayerListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills LayerListFragment.presenter; a() returns exactly one binding.
 */
public class LayerListPresenterBinder extends g<LayerListFragment> {

    public class PresenterBinding extends c.c.a.k.a<LayerListFragment> {

        public PresenterBinding() {
            super("_presenter", null, LayerListPresenter.class);
        }

        @Override
        public d b(LayerListFragment delegate) {
            // A new LayerListPresenter is created on every call.
            return new LayerListPresenter();
        }

        @Override
        public void a(LayerListFragment delegate, d presenter) {
            // The presenter handed in must be a LayerListPresenter, or this cast throws.
            delegate.presenter = (LayerListPresenter) presenter;
        }
    }

    @Override
    public List<c.c.a.k.a<LayerListFragment>> a() {
        // Capacity 1 matches the single binding added.
        List<c.c.a.k.a<LayerListFragment>> delegateBindings = new ArrayList<>(1);
        delegateBindings.add(new PresenterBinding());
        return delegateBindings;
    }
}
