package app.editor.core.events.touch;

/**
 * An eraser stroke ended.
 */
public class DragEndEvent {
}
