/*
 * Callback for a tap on a panel cell; it receives the bound item and its adapter position.
 */
package app.glitch.panel.items;

import app.glitch.panel.items.model.PanelItem;

public interface ItemClickListener {
    void onItemClick(PanelItem item, int pos);
}
