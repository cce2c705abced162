/*
 * Data-less UI event whose type alone signals a refresh.
 */
package com.app.core.events.ui;

public class RefreshEvent {
}
