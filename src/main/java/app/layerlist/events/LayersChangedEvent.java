package app.layerlist.events;

/**
 * A layer's pixels changed (for example a colour layer got a new colour).
 */
public class LayersChangedEvent {
}
