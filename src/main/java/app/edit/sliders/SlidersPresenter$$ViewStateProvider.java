package app.edit.sliders;

/**
 * The name Moxy looks up for SlidersPresenter (its view-state provider); the hand-kept SlidersModule does the work.
 */
public class SlidersPresenter$$ViewStateProvider extends SlidersModule {
}
