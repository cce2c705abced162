/*
 * Supplies Moxy with a new DiscoverViewState on every request for the discover view's state.
 */
package app.discover.presenter;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class DiscoverViewStateFactory extends moxy.ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DiscoverViewState();
    }
}
