package app.ui.gallery;

/**
 * The name Moxy looks up for GalleryPresenter (its view-state provider); the hand-kept GalleryPresenterFactory does the work.
 */
public class GalleryPresenter$$ViewStateProvider extends GalleryPresenterFactory {
}
