/*
 * Gives Moxy a new UnsplashViewState each time it asks for this screen's view state.
 */
package app.ui.unsplash.search;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class UnsplashViewStateFactory extends ViewStateProvider {
    @Override // moxy.ViewStateProvider
    public MvpViewState<? extends MvpView> getViewState() {
        return new UnsplashViewState();
    }
}
