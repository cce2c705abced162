package app.save.crop;

/**
 * The name Moxy looks up for SavePresenter (its view-state provider); the hand-kept SavePresenterProvider does the work.
 */
public class SavePresenter$$ViewStateProvider extends SavePresenterProvider {
}
