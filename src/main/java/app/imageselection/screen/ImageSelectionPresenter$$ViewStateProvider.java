package app.imageselection.screen;

/**
 * The name Moxy looks up for ImageSelectionPresenter (its view-state provider); the hand-kept ImageSelectionDispatcherFactory does the work.
 */
public class ImageSelectionPresenter$$ViewStateProvider extends ImageSelectionDispatcherFactory {
}
