/*
 * Callback for a tapped swatch, given its item and adapter position.
 */
package app.eraser.colors;

public interface ColorSelectionListener {
    void onColorSelected(ColorItem color, int position);
}
