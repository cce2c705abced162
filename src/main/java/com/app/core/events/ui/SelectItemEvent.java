/*
 * Event carrying a selected index; name is never set here, staying null.
 */
package com.app.core.events.ui;

public class SelectItemEvent {
    public int index = -1;
    public String name = null;

    public SelectItemEvent(int index2) {
        this.index = index2;
    }
}
