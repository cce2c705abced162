package app.events.tool;

/**
 * The tool that owned the canvas touches got disabled.
 */
public class ToolDisabledEvent {
}
