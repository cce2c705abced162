/*
 * Hands Moxy a new PauseViewState whenever the pause view needs a state holder.
 */
package c.a.b.x0.f.pause;


import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.ViewStateProvider;

public class PausePresenterFactory extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PauseViewState();
    }
}
