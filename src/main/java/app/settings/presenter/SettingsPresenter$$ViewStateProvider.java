package app.settings.presenter;

/**
 * The name Moxy looks up for SettingsPresenter (its view-state provider); the hand-kept SettingsPresenterFactory does the work.
 */
public class SettingsPresenter$$ViewStateProvider extends SettingsPresenterFactory {
}
