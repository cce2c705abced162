/*
 * Data-less UI event; distinct from the eraser ResetEvent by package.
 */
package com.app.core.events.ui;

public class ResetEvent {
}
