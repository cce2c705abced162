/*
 * Gives Moxy a new CropViewProxy as the view state of the crop screen's presenter.
 */
package app.ui.crop;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CropPresenterFactory extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CropViewProxy();
    }
}
