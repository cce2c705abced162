/*
 * List entry for one mask: it wraps the core mask, its number within the set (used in the label)
 * and its location, which picks the row's contour and right spacing.
 */
package app.masks.panel.model;


import com.norvero.core.ui.masksBottomPanel.models.ItemLocation;
import com.norvero.core.ui.masksBottomPanel.models.ItemType;

public class MaskItem implements ListItem {
    public app.masks.MaskItem mask;
    public int number;
    public ItemLocation location;

    public MaskItem(app.masks.MaskItem mask, ItemLocation location, int number) {
        this.mask = mask;
        this.number = number;
        this.location = location;
    }

    @Override
    public ItemType getType() {
        return ItemType.MASK;
    }
}
