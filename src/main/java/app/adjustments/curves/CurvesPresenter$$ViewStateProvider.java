package app.adjustments.curves;

/**
 * The name Moxy looks up for CurvesPresenter (its view-state provider); the hand-kept CurvesViewStateBinder does the work.
 */
public class CurvesPresenter$$ViewStateProvider extends CurvesViewStateBinder {
}
