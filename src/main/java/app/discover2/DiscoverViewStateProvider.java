package app.discover2;


import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.ViewStateProvider;

/**
 * Supplies the DiscoverViewState that turns discover view calls into commands.
 */
public class DiscoverViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> hasNotView() {
        return new DiscoverViewState();
    }
}
