/*
 * Lists the mask categories, each with a display title and a short label; the text category's
 * short label is empty.
 */
package com.norvero.core.masks;

public enum MaskSet {
    SHAPES("Shapes", "S"), GRADIENTS("Gradients", "G"),
    SPLASH("Splash", "SP"), BRUSH("Brush", "B"), TEXT("Text", "");

    public String title;
    public String shortName;
    MaskSet(final String title, final String shortName) {
        this.title = title;
        this.shortName = shortName;
    }
}
