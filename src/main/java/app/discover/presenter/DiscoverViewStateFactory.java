package app.discover.presenter;


import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.ViewStateProvider;

/**
 * Returns a new DiscoverViewState on every call, so no instance is shared.
 */
public class DiscoverViewStateFactory extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> hasNotView() {
        return new DiscoverViewState();
    }
}
