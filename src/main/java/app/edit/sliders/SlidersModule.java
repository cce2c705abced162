/*
 * Gives Moxy a new SlidersMessenger as the view state each time getViewState is called.
 */
package app.edit.sliders;


import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.ViewStateProvider;

public class SlidersModule extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SlidersMessenger();
    }
}
