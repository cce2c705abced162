package app.resources2.events;

/**
 * An event a tool sends through EditorHost.sendEvent; EventPoster posts it wrapped in an
 * EventMessage.
 */
public interface EditorEvent {
}
