package app.ui.unsplash.search;

/**
 * The name Moxy looks up for UnsplashPresenter (its view-state provider); the hand-kept UnsplashViewStateFactory does the work.
 */
public class UnsplashPresenter$$ViewStateProvider extends UnsplashViewStateFactory {
}
