/*
 * A group of GlitchItems drawn as one EXPAND cell. currentIndex selects the member whose layer the
 * cell shows, and it starts at the first member.
 */
package app.glitch.panel.glitch;

import com.norvero.abstracta.ui.fragments.edit.glitchBottomPanel.base.models.ItemType;

import app.glitch.panel.items.model.ExpandGroup;

import java.util.List;

public class ItemExpandGroup extends ExpandGroup<GlitchItem> {

    public int currentIndex = 0;

    public ItemExpandGroup(List<GlitchItem> items) {
        super(items);
    }

    @Override
    public ItemType getType() {
        return ItemType.EXPAND;
    }
}
