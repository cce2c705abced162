/*
 * Texture minification filter choices, each holding its integer constant in value.
 */
package com.norvero.core.ogl.enums;

public enum GLMinFilter {
    NEAREST(0x2600), LINEAR(0x2601);
    public int value;
    private GLMinFilter(final int value) { this.value = value; }
}
