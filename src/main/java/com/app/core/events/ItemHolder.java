/*
 * Event wrapping a single Item reference, stored as passed.
 */
package com.app.core.events;

import com.app.core.common.Item;

public class ItemHolder {
    public Item item;

    public ItemHolder(Item item) {
        this.item = item;
    }
}
