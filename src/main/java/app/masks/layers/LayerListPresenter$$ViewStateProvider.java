package app.masks.layers;

/**
 * The name Moxy looks up for LayerListPresenter (its view-state provider); the hand-kept LayerListViewStateProvider does the work.
 */
public class LayerListPresenter$$ViewStateProvider extends LayerListViewStateProvider {
}
