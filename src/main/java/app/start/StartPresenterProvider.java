/*
 * Gives Moxy a new StartViewState as the view state for the start presenter.
 */
package app.start;


import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.ViewStateProvider;

@SuppressWarnings("all")
public class StartPresenterProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new StartViewState();
  }
}
