package app.ui.unsplash.search;


import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.ViewStateProvider;

public class UnsplashViewStateFactory extends ViewStateProvider {
    /**
     * Returns a new UnsplashViewState on every call.
     */
    @Override // ViewStateProvider
    public MvpViewState<? extends MvpView> getViewState() {
        return new UnsplashViewState();
    }
}
