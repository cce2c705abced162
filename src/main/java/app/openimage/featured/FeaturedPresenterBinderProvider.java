/*
 * Gives Moxy a new FeaturedViewState to record commands between presenter and view.
 */
package app.openimage.featured;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class FeaturedPresenterBinderProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FeaturedViewState();
    }
}
