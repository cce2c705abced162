package app.discover.presenter;

/**
 * The name Moxy looks up for DiscoverPresenter (its view-state provider); the hand-kept DiscoverViewStateFactory does the work.
 */
public class DiscoverPresenter$$ViewStateProvider extends DiscoverViewStateFactory {
}
