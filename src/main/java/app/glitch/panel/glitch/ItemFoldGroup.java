/*
 * A group drawn as a FOLD cell. The raw items list is passed unchecked to ItemGroup, and
 * FoldViewHolder reports taps on its button.
 */
package app.glitch.panel.glitch;

import com.norvero.abstracta.ui.fragments.edit.glitchBottomPanel.base.models.ItemType;

import app.glitch.panel.items.model.ItemGroup;

import java.util.List;

public class ItemFoldGroup extends ItemGroup {
    public ItemFoldGroup(List items) {
        super(items);
    }

    @Override
    public ItemType getType() {
        return ItemType.FOLD;
    }
}
