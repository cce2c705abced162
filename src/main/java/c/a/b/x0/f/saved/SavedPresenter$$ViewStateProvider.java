package c.a.b.x0.f.saved;

/**
 * The name Moxy looks up for SavedPresenter (its view-state provider); the hand-kept SavedPresenterFactory does the work.
 */
public class SavedPresenter$$ViewStateProvider extends SavedPresenterFactory {
}
