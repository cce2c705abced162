package lib.app.core.events.panels;

/**
 * Removes the editor's centre panel.
 */
public class RemoveCenterPanelEvent {
}
