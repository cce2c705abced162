/*
 * Supplies Moxy with a new EraserPanelDispatcher each time a view state is requested.
 */
package app.eraser.panel;


import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.ViewStateProvider;

public class EraserControllerFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new EraserPanelDispatcher();
    }
}
