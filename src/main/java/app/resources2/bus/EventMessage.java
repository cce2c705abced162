package app.resources2.bus;

import app.resources2.events.EditorEvent;

/**
 * The EventBus envelope of an editor event.
 */
public class EventMessage {

    public final EditorEvent event;

    public EventMessage(EditorEvent event) {
        this.event = event;
    }
}
