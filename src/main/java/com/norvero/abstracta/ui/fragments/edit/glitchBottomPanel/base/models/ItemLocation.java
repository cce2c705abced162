/*
 * Four position labels, start, middle, end and none, with no behaviour.
 */
package com.norvero.abstracta.ui.fragments.edit.glitchBottomPanel.base.models;

public enum ItemLocation {
    START,
    MIDDLE,
    END,
    NONE
}
