package app.eraser.panel;

/**
 * The name Moxy looks up for EraserPresenter (its view-state provider); the hand-kept EraserControllerFactory does the work.
 */
public class EraserPresenter$$ViewStateProvider extends EraserControllerFactory {
}
