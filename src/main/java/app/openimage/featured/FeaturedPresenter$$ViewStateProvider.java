package app.openimage.featured;

/**
 * The name Moxy looks up for FeaturedPresenter (its view-state provider); the hand-kept FeaturedPresenterBinderProvider does the work.
 */
public class FeaturedPresenter$$ViewStateProvider extends FeaturedPresenterBinderProvider {
}
