/*
 * Supplies Moxy's view state: each getViewState call returns a new PermissionsDispatcher.
 */
package app.permissions;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PermissionsFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PermissionsDispatcher();
    }
}
