package app.permissions;


import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.ViewStateProvider;

public class PermissionsFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> hasNotView() {
        // Each call returns a new PermissionsDispatcher.
        return new PermissionsDispatcher();
    }
}
