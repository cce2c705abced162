/*
 * Base for panel items that contain other items; the given list is kept by reference.
 */
package app.glitch.panel.items.model;

import java.util.List;

abstract public class ItemGroup<P extends PanelItem> extends PanelItem {
    public List<P> items;

    public ItemGroup(List<P> items) {
        this.items = items;
    }
}
