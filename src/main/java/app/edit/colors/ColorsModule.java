/*
 * Gives Moxy a new ColorsMessenger as the view state each time getViewState is called.
 */
package app.edit.colors;


import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.ViewStateProvider;

public class ColorsModule extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ColorsMessenger();
    }
}
