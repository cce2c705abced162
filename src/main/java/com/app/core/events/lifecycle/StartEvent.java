/*
 * Data-less lifecycle event whose type alone signals a start.
 */
package com.app.core.events.lifecycle;

public class StartEvent {
}
