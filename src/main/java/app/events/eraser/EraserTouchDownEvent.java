package app.events.eraser;

/**
 * A finger went down on the canvas while erasing.
 */
public class EraserTouchDownEvent {
}
