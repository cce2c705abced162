package lib.app.core.events.grid;

/**
 * The canvas moved: recompute the grid bounds.
 */
public class UpdateGridEvent {
}
