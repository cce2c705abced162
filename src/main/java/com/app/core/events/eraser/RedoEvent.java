/*
 * Data-less eraser event; its type alone signals a redo.
 */
package com.app.core.events.eraser;

public class RedoEvent {
}
