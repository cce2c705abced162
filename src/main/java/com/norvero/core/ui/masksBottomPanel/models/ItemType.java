/*
 * Plain three-value kind marker: expand, mask or fold.
 */
package com.norvero.core.ui.masksBottomPanel.models;

public enum ItemType {
    EXPAND, MASK, FOLD
}
