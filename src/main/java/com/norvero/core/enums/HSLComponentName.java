/*
 * Names the three components of an HSL color: hue, saturation and lightness.
 */
package com.norvero.core.enums;

public enum HSLComponentName {
    HUE, SATURATION, LIGHTNESS
}
