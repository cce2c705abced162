package app.base.core.events.ui;

/**
 * Hides the colour dropper without picking a colour.
 */
public class HideDropperEvent {
}
