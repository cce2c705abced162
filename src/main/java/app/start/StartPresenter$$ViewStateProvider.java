package app.start;

/**
 * The name Moxy looks up for StartPresenter (its view-state provider); the hand-kept StartPresenterProvider does the work.
 */
public class StartPresenter$$ViewStateProvider extends StartPresenterProvider {
}
