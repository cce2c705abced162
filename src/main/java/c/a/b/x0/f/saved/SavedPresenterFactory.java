/*
 * Gives Moxy a new SavedViewState each time the saved view needs a state holder.
 */
package c.a.b.x0.f.saved;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SavedPresenterFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SavedViewState();
    }
}
