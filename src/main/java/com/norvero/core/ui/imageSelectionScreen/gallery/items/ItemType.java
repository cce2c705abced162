/*
 * Declares three enum constants, ADD, IMAGE and SAVED_IMAGE, for gallery items.
 */
package com.norvero.core.ui.imageSelectionScreen.gallery.items;

public enum ItemType {
    ADD,
    IMAGE,
    SAVED_IMAGE
}
