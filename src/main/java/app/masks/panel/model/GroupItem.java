/*
 * Base for list entries that group masks; it keeps the given list itself, not a copy.
 */
package app.masks.panel.model;

import java.util.List;

public abstract class GroupItem implements ListItem {
    public List<MaskItem> items;

    public GroupItem(List<MaskItem> items) {
        this.items = items;
    }
}
