package app.layerlist.events;

/**
 * Closes the layer list.
 */
public class HideLayerListEvent {
}
