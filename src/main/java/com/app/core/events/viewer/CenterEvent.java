/*
 * Data-less viewer event whose type alone signals a centering request.
 */
package com.app.core.events.viewer;

public class CenterEvent {
}
