/*
 * Carries no data; receivers react to the event type alone.
 */
package com.app.core.events;

public class BackPressedEvent {
}
