/*
 * Data-less eraser event; its type alone signals a reset.
 */
package com.app.core.events.eraser;

public class ResetEvent {
}
