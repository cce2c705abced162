/*
 * Mutable model of one swatch: a packed color int, and a selected flag that is false until set.
 */
package app.glitch.colorpicker;

public class ColorItem {
    public int color;
    public boolean selected;

    public ColorItem(int color) {
        this.color = color;
    }
}
