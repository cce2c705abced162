package app.masks.layers;


import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.ViewStateProvider;

/**
 * Hands out a new LayerListViewState on every request.
 */
public class LayerListViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LayerListViewState();
    }
}
