package app.save.crop;


import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.ViewStateProvider;

@SuppressWarnings("all")
public class SavePresenterProvider extends ViewStateProvider {
  /**
   * Returns a fresh SaveViewState on every call, never a shared instance.
   */
  @Override
  public MvpViewState<? extends MvpView> hasNotView() {
    return new SaveViewState();
  }
}
