package app.glitch.panel;

/**
 * The name Moxy looks up for GlitchBottomPresenter (its view-state provider); the hand-kept GlitchPresenterFactory does the work.
 */
public class GlitchBottomPresenter$$ViewStateProvider extends GlitchPresenterFactory {
}
