/*
 * Gives Moxy a new MainBottomPresenterView on each call, the view state that queues MirrorView
 * commands.
 */
package app.main.bottom;


import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.ViewStateProvider;

public class MainBottomPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MainBottomPresenterView();
    }
}
