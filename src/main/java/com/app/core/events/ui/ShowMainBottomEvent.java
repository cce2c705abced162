/*
 * UI event carrying a tag string that starts empty, not null.
 */
package com.app.core.events.ui;

public class ShowMainBottomEvent {
    public String tag = "";
}
