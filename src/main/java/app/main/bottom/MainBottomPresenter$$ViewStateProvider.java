package app.main.bottom;

/**
 * The name Moxy looks up for MainBottomPresenter (its view-state provider); the hand-kept MainBottomPresenterProvider does the work.
 */
public class MainBottomPresenter$$ViewStateProvider extends MainBottomPresenterProvider {
}
