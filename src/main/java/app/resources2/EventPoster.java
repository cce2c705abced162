/*
 * Wraps an editor event in an EventMessage and posts it to the default EventBus for its
 * subscribers.
 */
package app.resources2;

import app.resources2.bus.EventMessage;
import app.resources2.events.EditorEvent;

public final class EventPoster {

    public static void postEvent(EditorHost host, EditorEvent event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(event));
    }

}
