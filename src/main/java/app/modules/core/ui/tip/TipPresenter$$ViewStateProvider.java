package app.modules.core.ui.tip;

import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * The name Moxy looks up for TipPresenter's view state.
 */
public class TipPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new TipViewState();
    }
}
