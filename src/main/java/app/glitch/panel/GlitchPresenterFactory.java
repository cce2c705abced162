/*
 * Supplies Moxy with a new GlitchViewProxy as the view state each time one is requested.
 */
package app.glitch.panel;


import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.ViewStateProvider;

public class GlitchPresenterFactory extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new GlitchViewProxy();
    }
}
