/*
 * Event carrying one Item, distinguished from ItemHolder by type only.
 */
package com.app.core.events;

import com.app.core.common.Item;

public class ItemRef {
    public Item item;

    public ItemRef(Item item) {
        this.item = item;
    }
}
