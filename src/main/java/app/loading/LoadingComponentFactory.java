package app.loading;


import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.ViewStateProvider;

public class LoadingComponentFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A raw cast is needed because LoadingPresenterHolder is an MvpViewState<Object>.
        return (MvpViewState<? extends MvpView>) (MvpViewState) new LoadingPresenterHolder();
    }
}
