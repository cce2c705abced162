/*
 * Gives Moxy a new SaveViewState as the view state for the crop presenter.
 */
package app.save.crop;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

@SuppressWarnings("all")
public class SavePresenterProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new SaveViewState();
  }
}
