package app.ui.crop;

/**
 * The name Moxy looks up for CropPresenter (its view-state provider); the hand-kept CropPresenterFactory does the work.
 */
public class CropPresenter$$ViewStateProvider extends CropPresenterFactory {
}
