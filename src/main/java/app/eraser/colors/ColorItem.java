/*
 * Mutable swatch model: a color int plus a selected flag, initially false.
 */
package app.eraser.colors;

public class ColorItem {
    public int color;
    public boolean selected;

    public ColorItem(int color) {
        this.color = color;
    }
}
