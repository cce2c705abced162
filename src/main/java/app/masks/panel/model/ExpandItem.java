/*
 * List entry that stands for a whole mask set, either carrying its masks or, with an empty list,
 * only an icon resource.
 */
package app.masks.panel.model;

import com.norvero.core.masks.MaskSet;
import com.norvero.core.ui.masksBottomPanel.models.ItemType;

import java.util.ArrayList;
import java.util.List;

public class ExpandItem extends GroupItem {
    public MaskSet maskSet;
    public int iconRes;

    public ExpandItem(MaskSet maskSet, List<MaskItem> items) {
        super(items);
        this.maskSet = maskSet;
    }

    /**
     * Leaves items empty, which makes MaskViewHolder show iconRes instead of a preview; the other
     * constructor leaves iconRes at 0.
     */
    public ExpandItem(int iconRes, MaskSet maskSet) {
        super(new ArrayList<>());
        this.maskSet = maskSet;
        this.iconRes = iconRes;
    }

    @Override
    public ItemType getType() {
        return ItemType.EXPAND;
    }
}
