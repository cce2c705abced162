/*
 * Moxy view-state provider that returns a new OpenImageViewState on each getViewState call.
 */
package app.ui.openimage;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class OpenImageMvpDelegate extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new OpenImageViewState();
    }
}
