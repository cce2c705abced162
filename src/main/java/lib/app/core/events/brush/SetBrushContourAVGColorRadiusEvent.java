package lib.app.core.events.brush;

/**
 * Radius of the magic brush colour-averaging area shown in the outline.
 */
public class SetBrushContourAVGColorRadiusEvent {
    public float value;

    public SetBrushContourAVGColorRadiusEvent(float value) {
        this.value = value;
    }
}
