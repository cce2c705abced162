package app.discover2;

/**
 * The name Moxy looks up for DiscoverPresenter (its view-state provider); the hand-kept DiscoverViewStateProvider does the work.
 */
public class DiscoverPresenter$$ViewStateProvider extends DiscoverViewStateProvider {
}
