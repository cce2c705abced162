/*
 * Stores red, green, blue and alpha as floats; setColor unpacks an int ARGB colour, and the copy
 * constructor duplicates another value.
 */
package core.math;

import android.graphics.Color;

/**
 * A colour as four floats in 0..1. The no-arg constructor gives transparent black.
 */
public class ColorValue {
    public float red, green, blue, alpha;

    public ColorValue() {
    }

    public ColorValue(int argb) {
        setColor(argb);
    }

    public ColorValue(ColorValue other) {
        red = other.red;
        green = other.green;
        blue = other.blue;
        alpha = other.alpha;
    }

    public void setColor(int argb) {
        // Example: channel 255 becomes 1.0, and 128 becomes about 0.502.
        red = Color.red(argb) / 255f;
        green = Color.green(argb) / 255f;
        blue = Color.blue(argb) / 255f;
        alpha = Color.alpha(argb) / 255f;
    }
}
