/*
 * Callback for a swatch click, receiving the clicked item and the row's adapter position.
 */
package app.glitch.colorpicker;

public interface ColorListener {
    void onColorSelected(ColorItem item, int index);
}
