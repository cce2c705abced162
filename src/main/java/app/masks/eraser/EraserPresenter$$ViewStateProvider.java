package app.masks.eraser;

/**
 * The name Moxy looks up for EraserPresenter (its view-state provider); the hand-kept MasksComponentFactory does the work.
 */
public class EraserPresenter$$ViewStateProvider extends MasksComponentFactory {
}
