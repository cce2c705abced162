/*
 * Lists nine blend modes as plain constants with no data attached.
 */
package com.norvero.abstracta.enums;

public enum BlendMode {
        NORMAL,
        DARKEN,
        MULTIPLY,
        LIGHTEN,
        SCREEN,
        OVERLAY,
        SOFT_LIGHT,
        HARD_LIGHT,
        PIN_LIGHT,
}
