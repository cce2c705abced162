package app.masks.layers;


import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import com.norvero.core.ui.layerList.LayerListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies a single binding that puts a new LayerListPresenter into the fragment's presenter
 * field.
 */
public class LayerListPresenterBinder extends PresenterBinder<LayerListFragment> {
    @Override
    public List<PresenterField<? super LayerListFragment>> getPresenterFields() {
        List<PresenterField<? super LayerListFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterFieldBinding());
        return bindings;
    }

    public class PresenterFieldBinding extends PresenterField {

        public PresenterFieldBinding() {
            // Binding tagged "_presenter" for the LayerListPresenter class.
            super("_presenter", null, LayerListPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter value) {
            ((LayerListFragment) target).presenter = (LayerListPresenter) value;
        }

        @Override
        public MvpPresenter providePresenter(Object target) {
            // Each call creates a fresh presenter, so no instance is shared between targets.
            return new LayerListPresenter();
        }
    }
}
