package app.layerlist;

/**
 * The name Moxy looks up for LayerListPresenter (its view-state provider); the hand-kept LayerListPresenterFactory does the work.
 */
public class LayerListPresenter$$ViewStateProvider extends LayerListPresenterFactory {
}
