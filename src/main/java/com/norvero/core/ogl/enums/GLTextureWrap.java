/*
 * Holds the raw OpenGL enum values for three texture wrap modes.
 */
package com.norvero.core.ogl.enums;

public enum GLTextureWrap {
    CLAMP_TO_EDGE(0x812f), MIRRORED_REPEAT(0x8370), REPEAT(0x2901);
    public int value;
    private GLTextureWrap(final int value) { this.value = value; }
}
