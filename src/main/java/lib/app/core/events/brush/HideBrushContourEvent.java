package lib.app.core.events.brush;

/**
 * Hides the eraser brush outline (the eraser got disabled).
 */
public class HideBrushContourEvent {
}
