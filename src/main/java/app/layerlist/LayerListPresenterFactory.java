/*
 * Supplies Moxy's view state: each getViewState call returns a new LayerListDispatcher.
 */
package app.layerlist;


import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.ViewStateProvider;

public class LayerListPresenterFactory extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LayerListDispatcher();
    }
}
