package app.settings.presenter;


import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.ViewStateProvider;

public class SettingsPresenterFactory extends ViewStateProvider {
    public SettingsPresenterFactory() {
    }

    /**
     * Returns a new SettingsViewState on every call; nothing is shared.
     */
    public MvpViewState<? extends MvpView> hasNotView() {
        return new SettingsViewState();
    }
}
