/*
 * Plain three-value marker for a start, middle or end position.
 */
package com.norvero.core.ui.masksBottomPanel.models;

public enum ItemLocation {
    START, MIDDLE, END
}
