package core.app.editor.events.layout;

/**
 * Turns the activity's layout listening on or off (AppFragment posts true when its view is made and
 * false when it goes; MainActivity answers with setLayoutListening).
 */
public class ResizingEnabledEvent {

    public final boolean enabled;

    public ResizingEnabledEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
