/*
 * Mutable HSL colour holder. Its fields are set directly or one at a time by component name,
 * copied through the copy constructor, and converted to an opaque ARGB int with AndroidX
 * ColorUtils.
 */
package app.core.common.color;

import androidx.core.graphics.ColorUtils;

import com.norvero.core.enums.HSLComponentName;

/**
 * A colour as hue (0..360), saturation and lightness (0..1).
 */
public class HSLColor {

    public float hue;
    public float saturation;
    public float lightness;

    public HSLColor() {
    }

    public HSLColor(float hue, float saturation, float lightness) {
        this.hue = hue;
        this.saturation = saturation;
        this.lightness = lightness;
    }

    public HSLColor(HSLColor other) {
        this(other.hue, other.saturation, other.lightness);
    }

    /**
     * Changes only the named component and stores the value as given, without clamping, so callers
     * must keep the ranges.
     */
    public void setComponent(HSLComponentName component, float value) {
        switch (component) {
            case HUE: hue = value; break;
            case SATURATION: saturation = value; break;
            case LIGHTNESS: lightness = value; break;
        }
    }

    /** Opaque ARGB. */
    public int toColor() {
        // For example, hue 0, saturation 1 and lightness 0.5 give pure red, 0xFFFF0000.
        return ColorUtils.HSLToColor(new float[]{hue, saturation, lightness});
    }
}
