/*
 * Common type for mask-panel entries; getType tells holders and the spacing code which subclass to
 * cast to.
 */
package app.masks.panel.model;

import com.norvero.core.ui.masksBottomPanel.models.ItemType;

public interface ListItem {
    ItemType getType();
}
