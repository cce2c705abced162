package app.imageselection.screen;


import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.ViewStateProvider;

public class ImageSelectionDispatcherFactory extends ViewStateProvider {
    /**
     * Each call builds a new dispatcher; none is cached here.
     */
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ImageSelectionViewDispatcher();
    }
}
