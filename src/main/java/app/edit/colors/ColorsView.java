/*
 * View contract for the colour panel: replace the item list, redraw one item, mark one item
 * active.
 */
package app.edit.colors;

import app.glitch.colorpicker.ColorItem;

import moxy.MvpView;

import java.util.List;

public interface ColorsView extends MvpView {
    void setColorItems(List<ColorItem> colorItems);

    void refreshItem(int itemIndex);

    void setActiveItem(int itemIndex);
}
