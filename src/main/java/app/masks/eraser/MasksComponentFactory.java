/*
 * Supplies a MasksViewDispatcher as the view state, so MasksView calls are recorded and passed on
 * to attached views.
 */
package app.masks.eraser;


import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.ViewStateProvider;

public class MasksComponentFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MasksViewDispatcher();
    }
}
