package lib.app.core.events.grid;

/**
 * Hides the pixel grid.
 */
public class HideGridEvent {
}
