package lib.app.core.events.brush;

/**
 * Brush offset of the outline, in screen pixels.
 */
public class SetBrushContourOffsetEvent {
    public float value;

    public SetBrushContourOffsetEvent(float value) {
        this.value = value;
    }
}
