package lib.app.core.events.brush;

/**
 * Shows the eraser brush outline (the eraser got enabled).
 */
public class ShowBrushContourEvent {
}
