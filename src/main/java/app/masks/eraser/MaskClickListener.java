/*
 * Receives a click on a mask panel row, with the item and its adapter position.
 */
package app.masks.eraser;

import app.masks.panel.model.ListItem;

public interface MaskClickListener {
    void onItemClicked(ListItem item, int position);
}
