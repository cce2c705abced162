package app.layerlist.events;

/**
 * Asks the layer list to reload its rows from the layer stack.
 */
public class UpdateLayerListEvent {
}
