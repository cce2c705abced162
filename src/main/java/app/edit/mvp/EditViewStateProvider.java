/*
 * Hands Moxy a new EditViewState each time it asks for the edit screen's view state.
 */
package app.edit.mvp;


import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.ViewStateProvider;

public class EditViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new EditViewState();
    }
}
