package app.layerlist.events;

/**
 * Opens the layer list (posted sticky when the editor opens it automatically).
 */
public class ShowLayerListEvent {
}
