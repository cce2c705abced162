package app.editor.core.events.canvas;

/**
 * The canvas was zoomed or panned by a pinch.
 */
public class ZoomEvent {
}
