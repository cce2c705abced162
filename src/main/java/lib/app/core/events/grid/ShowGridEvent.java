package lib.app.core.events.grid;

/**
 * Shows the pixel grid.
 */
public class ShowGridEvent {
}
