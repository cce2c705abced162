package app.ui.openimage;

/**
 * The name Moxy looks up for OpenImagePresenter (its view-state provider); the hand-kept OpenImageMvpDelegate does the work.
 */
public class OpenImagePresenter$$ViewStateProvider extends OpenImageMvpDelegate {
}
