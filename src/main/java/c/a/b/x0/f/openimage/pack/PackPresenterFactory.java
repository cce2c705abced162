/*
 * Gives Moxy a new PackViewState each time the pack view needs a state holder.
 */
package c.a.b.x0.f.openimage.pack;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PackPresenterFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PackViewState();
    }
}
