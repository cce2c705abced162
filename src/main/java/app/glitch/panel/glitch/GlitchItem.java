/*
 * A panel entry that holds one GlitchLayer, the location of its cell within a run, and an index
 * the holder adds after the set code to build the label. Its type is always ITEM, and the stored
 * location replaces the NONE default from PanelItem.
 */
package app.glitch.panel.glitch;

import app.effects.glitch.GlitchLayer;
import app.glitch.panel.items.model.PanelItem;

import com.norvero.abstracta.ui.fragments.edit.glitchBottomPanel.base.models.ItemLocation;
import com.norvero.abstracta.ui.fragments.edit.glitchBottomPanel.base.models.ItemType;

public class GlitchItem extends PanelItem {
    public GlitchLayer glitch;
    /**
     * Set once by the constructor and read by the holder when it builds the label text.
     */
    public int index;

    public ItemLocation location;

    public GlitchItem(GlitchLayer glitch, ItemLocation location, int index) {
        this.glitch = glitch;
        this.index = index;
        this.location = location;
    }

    @Override
    public ItemLocation getLocation() {
        return location;
    }

    @Override
    public ItemType getType() {
        return ItemType.ITEM;
    }
}
