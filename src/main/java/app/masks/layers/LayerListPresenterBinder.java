/*
 * Gives the fragment its presenter: a() returns one binding, whose b creates a new
 * LayerListPresenter and whose a stores the given value into LayerListFragment.presenter.
 */
package app.masks.layers;

import c.c.a.d;
import c.c.a.g;

import com.norvero.core.ui.layerList.LayerListFragment;

import java.util.ArrayList;
import java.util.List;

public class LayerListPresenterBinder extends g<LayerListFragment> {
    @Override
    public List<c.c.a.k.a<LayerListFragment>> a() {
        List<c.c.a.k.a<LayerListFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterFieldBinding());
        return bindings;
    }

    public class PresenterFieldBinding extends c.c.a.k.a {

        public PresenterFieldBinding() {
            super("_presenter", null, LayerListPresenter.class);
        }

        /**
         * Both casts throw ClassCastException if handed another fragment or presenter type.
         */
        @Override
        public void a(Object target, d value) {
            ((LayerListFragment) target).presenter = (LayerListPresenter) value;
        }

        /**
         * Returns a new presenter on every call.
         */
        @Override
        public d b(Object target) {
            return new LayerListPresenter();
        }
    }
}
