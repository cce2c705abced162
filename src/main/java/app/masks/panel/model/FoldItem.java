/*
 * List entry for a mask set's fold control, holding the set and the masks it groups; its type is
 * FOLD.
 */
package app.masks.panel.model;

import com.norvero.core.masks.MaskSet;
import com.norvero.core.ui.masksBottomPanel.models.ItemType;

import java.util.List;

public class FoldItem extends GroupItem {
    public MaskSet maskSet;

    public FoldItem(MaskSet maskSet, List<MaskItem> items) {
        super(items);
        this.maskSet = maskSet;
    }

    @Override
    public ItemType getType() {
        return ItemType.FOLD;
    }
}
