package app.events.tool;

/**
 * A tool that owns the canvas touches (the eraser) got enabled.
 */
public class ToolEnabledEvent {
}
