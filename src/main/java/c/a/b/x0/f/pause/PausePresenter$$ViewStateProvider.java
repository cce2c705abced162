package c.a.b.x0.f.pause;

/**
 * The name Moxy looks up for PausePresenter (its view-state provider); the hand-kept PausePresenterFactory does the work.
 */
public class PausePresenter$$ViewStateProvider extends PausePresenterFactory {
}
