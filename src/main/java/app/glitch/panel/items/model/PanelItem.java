/*
 * Base of every panel list entry. Subclasses supply a type and may override the location, which is
 * NONE by default. All entries share an expanded flag that holders read to dim a cell.
 */
package app.glitch.panel.items.model;

import com.norvero.abstracta.ui.fragments.edit.glitchBottomPanel.base.models.ItemLocation;
import com.norvero.abstracta.ui.fragments.edit.glitchBottomPanel.base.models.ItemType;

abstract public class PanelItem {
    public boolean expanded = false;

    public ItemLocation getLocation() {
        return ItemLocation.NONE;
    }

    abstract public ItemType getType();
}
