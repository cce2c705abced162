/*
 * A generic group drawn as an EXPAND cell; ItemExpandGroup narrows it to GlitchItems and adds the
 * index of the member shown.
 */
package app.glitch.panel.items.model;

import com.norvero.abstracta.ui.fragments.edit.glitchBottomPanel.base.models.ItemType;

import java.util.List;

public class ExpandGroup<P extends PanelItem> extends ItemGroup<P> {
    public ExpandGroup(List<P> items) {
        super(items);
    }

    @Override
    public ItemType getType() {
        return ItemType.EXPAND;
    }
}
